package com.elsavo.app.v2.widgets.hpcarousel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class HPCustomViewPager @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : ViewPager(ctx, attrs) {
    var infiniteScroll: Boolean = false

    private fun getOffsetAmount(): Int =
        adapter?.let { wrappedAdapter ->
            if (wrappedAdapter.count >= 2) {
                (wrappedAdapter as? CarouselPagerAdapter)?.let {
                    // Middle of the page range, rounded down to a multiple of the data size
                    val middle = (it.getDataSize() / 2) + wrappedAdapter.count / 2
                    // Example: data size 4, count 1000 gives middle 502, offset 2, result 500, so
                    // the start page shows item 0.
                    val offset = middle % it.getDataSize()
                    middle - offset
                } ?: wrappedAdapter.count
            } else wrappedAdapter.count
        } ?: 0

    // With infinite scroll the reported item is wrapped to the data size
    override fun getCurrentItem(): Int {
        // Raw position is kept when infinite scroll is off, there is no adapter, or fewer than two
        // pages exist.
        val super1 = super.getCurrentItem().takeIf { !infiniteScroll || adapter == null || adapter!!.count < 2 }
        return super1 ?: adapter?.let { pagerAdapter ->
            if (pagerAdapter is CarouselPagerAdapter) {
                // Wrapping only happens for CarouselPagerAdapter; other adapters fall through to
                // the raw position.
                this.takeIf { infiniteScroll }?.let { super.getCurrentItem() % pagerAdapter.getDataSize() }
            } else null
        } ?: super.getCurrentItem()
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Touches are ignored while no pages have been laid out, so the pager does not react when
        // empty.
        if (currentItem <= 0 && childCount <= 0) {
            return false
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        var height = 0
        // Wrap-content height: each child is measured unbounded and the tallest height becomes an
        // exact spec.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.AT_MOST
            || View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED
        ) {
            // The first super call creates and attaches the current pages so they can be measured
            // below.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val count = childCount
            for (i in 0 until count) {
                val child = getChildAt(i)
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val h = child.measuredHeight
                if (h > height) {
                    height = h
                }
            }
            heightMeasureSpec =
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        // For an EXACTLY height spec the caller's height is passed through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (currentItem <= 0 && childCount <= 0) {
            return false
        }
        return super.onTouchEvent(event)
    }

    override fun setCurrentItem(item: Int) {
        setCurrentItem(item, false)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if (!infiniteScroll || adapter == null || adapter!!.count < 2) {
            super.setCurrentItem(item, smoothScroll)
        } else {
            // The target is wrapped into the page count; an adapter dropping to null mid-call
            // divides by 1. A data position (up to the data size, as the carousel passes it) is
            // shifted by the middle offset; a larger one is a page the pager itself asks for (its
            // arrow-key and accessibility paging) and is kept.
            val target = item % (adapter?.count ?: 1)
            val dataSize = (adapter as? CarouselPagerAdapter)?.getDataSize() ?: -1
            super.setCurrentItem(if (target <= dataSize) getOffsetAmount() + target else target, smoothScroll)
        }
    }
}
