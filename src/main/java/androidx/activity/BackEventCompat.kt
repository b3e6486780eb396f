/*
 * Holds one back gesture's touch coordinates, progress and swipe edge as read-only values. It is
 * built directly or from a platform BackEvent, whose four values go to the primary constructor in
 * field order.
 */
package androidx.activity

import android.window.BackEvent

public class BackEventCompat public constructor(
    public val touchX: Float,
    public val touchY: Float,
    public val progress: Float,
    public val swipeEdge: Int
) {

    public constructor(backEvent: BackEvent) : this(
        a_2.d(backEvent),
        a_2.e(backEvent),
        a_2.b(backEvent),
        a_2.c(backEvent)
    )

    public override fun toString(): String  ="BackEventCompat{" +
        "touchX=${this.touchX}, " +
        "touchY=${this.touchY}, " +
        "progress=${this.progress}, " +
        "swipeEdge="+
        "${this.swipeEdge}}"

    public companion object
}
