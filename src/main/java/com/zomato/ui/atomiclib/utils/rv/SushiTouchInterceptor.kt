/*
 * Lets a horizontal list hand a touch that starts on empty space to its scrolling parent. It does
 * this by intercepting only that down event's gesture and releasing the parent's intercept block.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.util.AttributeSet

class SushiTouchInterceptor(
    private val ctx: Context,
    private val attrs: AttributeSet?,
    private val defStyleAttr: Int
) : RecyclerView.OnItemTouchListener {

    constructor(recyclerView: SushiRecyclerView) : this(recyclerView.ctx, recyclerView.attrs, recyclerView.defStyleAttr)

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Orientation comes from the XML attributes, parsed again on every event, not from the
        // current layout manager.
        val lm = RecyclerView.LayoutManager.getProperties(ctx, attrs, defStyleAttr, 0)
        val isHorizontal = (lm.orientation == RecyclerView.HORIZONTAL)

        if (isHorizontal && rv.findChildViewUnder(e.x, e.y) == null && e.action == MotionEvent.ACTION_DOWN) {
            rv.parent.requestDisallowInterceptTouchEvent(false)
            return true
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) { }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) { }
}
