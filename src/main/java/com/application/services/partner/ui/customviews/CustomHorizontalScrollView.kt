/*
 * Shows a horizontal row of children that the user can drag sideways, with the scroll range taken
 * from the first child's width. onMeasure gives children unlimited width and onLayout places them
 * left to right, so the content can be wider than the view. onInterceptTouchEvent records the
 * start position that onTouchEvent uses for drag deltas. A release past an edge starts a Scroller
 * animation, and computeScroll steps that animation frame by frame.
 */
package com.application.services.partner.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Scroller
import kotlin.math.max

class CustomHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val scroller: Scroller = Scroller(context)
    private var lastTouchX = 0

    /**
     * Each frame applies the scroller's current offset and posts another invalidate until the
     * animation ends.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            postInvalidate()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.rawX.toInt()

                // A touch during a running settle animation stops it and intercepts the gesture.
                // Otherwise the down goes to the children, and moves are never intercepted, so
                // drags reach onTouchEvent only when no child took the down.
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                    return true
                }
            }
        }
        return false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children sit side by side from x = 0 at their measured size, and the bounds passed in
        // are ignored. Widths 100 and 150 give spans of 0 to 100 and 100 to 250.
        var x = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            child.layout(x, 0, x + childWidth, child.measuredHeight)
            x += childWidth
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var measuredWidth = 0
        var measuredHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children are measured without a width limit, so a row wider than the view can scroll.
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec)
            measuredWidth += child.measuredWidth
            measuredHeight = max(measuredHeight, child.measuredHeight)
        }

        // resolveSize can cap the total to the spec: children of 300 and 500 under an at-most 400
        // spec give a 400-wide view whose children still span 800.
        setMeasuredDimension(
            resolveSize(measuredWidth, widthMeasureSpec),
            resolveSize(measuredHeight, heightMeasureSpec)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val currentX = event.rawX.toInt()
                // Moving the finger left scrolls the content right: going from 300 to 260 gives
                // deltaX 40. With a 1000-wide first child and a 400-wide view the range is 0 to
                // 600, so scrollX 580 plus 40 is clamped to 600.
                val deltaX = lastTouchX - currentX
                lastTouchX = event.rawX.toInt()

                // Both edge checks read getChildAt(0), so move and up events need at least one
                // child.
                if (scrollX + deltaX < 0) {
                    scrollTo(0, 0)
                    return true
                } else if (scrollX + deltaX > getChildAt(0).width - width) {
                    scrollTo(getChildAt(0).width - width, 0)
                    return true
                }

                scrollBy(deltaX, 0)
            }
            MotionEvent.ACTION_UP -> {
                if (scrollX < 0) {
                    // Animates back to the nearest edge when scrollX lies outside 0 to the first
                    // child's width minus the view width.
                    scroller.startScroll(scrollX, 0, -scrollX, 0)
                    invalidate()
                } else if (scrollX > getChildAt(0).width - width) {
                    scroller.startScroll(scrollX, 0, getChildAt(0).width - width - scrollX, 0)
                    invalidate()
                }
            }
        }

        // Always consuming keeps the rest of the gesture coming to this view.
        return true
    }
}
