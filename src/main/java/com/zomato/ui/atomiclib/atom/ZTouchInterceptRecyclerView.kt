/*
 * A RecyclerView that adds a SushiTouchInterceptor as an item touch listener when it is built, and
 * scales the vertical fling speed by flingVelocityMultiplier before flinging.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.SushiTouchInterceptor

open class ZTouchInterceptRecyclerView @JvmOverloads constructor(
    open val ctx: Context,
    open val attrs: AttributeSet? = null,
    open val defStyleAttr: Int = 0
) : RecyclerView(ctx, attrs, defStyleAttr) {

    var provideScrollingCallback: Boolean = false

    var flingVelocityMultiplier = 1f

    init {
        addOnItemTouchListener(SushiTouchInterceptor(ctx, attrs, defStyleAttr))
    }

    final override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // Only the vertical velocity is scaled, with the result truncated, so 2000 with a
        // multiplier of 0.5 flings at 1000; the horizontal velocity passes through unchanged.
        return super.fling(velocityX, (velocityY * flingVelocityMultiplier).toInt())
    }
}
