/*
 * Turns each animator frame into an ACTION_MOVE on the RecyclerView. The x coordinate moves left
 * from startX by the animated Int while y stays fixed. downTime links every move to the earlier
 * down event.
 */
package com.elsavo.app.v2.parchi

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

internal class SwipeUpdateListener(
    val startX: Float,
    val recyclerView: RecyclerView,
    val downTime: Long,
    val startY: Float
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires an Int-valued animator, such as one built with ofInt.
        val value = animation.animatedValue as Int
        val event = MotionEvent.obtain(
            downTime,
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_MOVE,
            startX - value,
            startY,
            0
        )
        recyclerView.dispatchTouchEvent(event)
    }

}
