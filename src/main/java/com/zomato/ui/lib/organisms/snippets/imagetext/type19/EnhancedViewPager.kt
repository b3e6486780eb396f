/*
 * Wraps ViewPager so its pages can loop without end, swiping can be locked, height can follow the
 * tallest page and the scroll duration can be replaced. Looping applies only when isLoopDisabled
 * is false. In that case setCurrentItem moves a requested index into the middle of the adapter's
 * range by adding offsetAmount. getCurrentItem then folds the raw position back by the
 * InfinitePagerAdapter's real item count. Both touch handlers check isSwipeEnabled, which
 * shouldDisableSwipe writes in reverse.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field

class EnhancedViewPager @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : ViewPager(ctx, attrs) {
    /**
     * Read on every call. Looping also needs an adapter with at least two pages, or indices pass
     * through unchanged.
     */
    var infiniteLoopEnabled: Boolean = false

    /** Whether the user may swipe between pages; when off, pages move only through setCurrentItem. */
    var isSwipeEnabled: Boolean = true

    /** The reverse of [isSwipeEnabled], under the name the carousel gallery sets it by. */
    var shouldDisableSwipe: Boolean
        get() = !isSwipeEnabled
        set(value) {
            isSwipeEnabled = !value
        }

    // Start position near the middle of the looping range, aligned to a multiple of the real item count.
    private val offsetAmount: Int
        get() {
            val adapterVal = adapter
            if (adapterVal != null && adapterVal.count >= 2) {
                val realAdapter = adapter as? InfinitePagerAdapter
                if (realAdapter != null) {
                    val realCount = realAdapter.items.size
                    // Example: 3 real items in an adapter reporting 300 pages give 3/2 + 300/2 = 1
                    // + 150 = 151. Then 151 - 151 % 3 = 150, so position 150 shows real item 0
                    // with about 150 pages on each side.
                    val offset = realCount / 2 + (adapter?.let { it.count / 2 } ?: 1)
                    return offset - offset % realCount
                }

                return adapter?.count ?: 0
            }

            return adapter?.count ?: 0
        }

    fun setLoopingItem(item: Int) {
        if (isLoopDisabled()) {
            super.setCurrentItem(item, true)
        } else {
            // Wraps the index by the adapter count without adding offsetAmount, so 305 with 300
            // pages becomes 5. Both branches animate.
            super.setCurrentItem(item % (adapter?.count ?: 1), true)
        }
    }

    fun isLoopDisabled(): Boolean {
        return !infiniteLoopEnabled || adapter == null || (adapter?.count ?: 0) < 2
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        // Without an exact height, use the tallest child's height.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            // This first pass lets ViewPager add its page views, so the loop below has children to
            // measure.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            var height = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val h = child.measuredHeight
                if (h > height) height = h
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setCustomScrollDuration(duration: Int) {
        try {
            // Replaces the private ViewPager field named by this string with a CarouselScroller of
            // the given duration. On failure the exception is printed, logged only when a provider
            // is present, and the pager keeps its own scroller.
            val mScroller: Field = ViewPager::class.java.getDeclaredField("y")
            mScroller.setAccessible(true)
            mScroller.set(this, CarouselScroller(context, duration))
        } catch (e: Exception) {
            e.printStackTrace()
            com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
        }
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if (isLoopDisabled()) {
            super.setCurrentItem(item, smoothScroll)
        } else {
            // Example: with offsetAmount 150 and 300 pages, item 2 becomes position 152.
            super.setCurrentItem(offsetAmount + (item % (adapter?.count ?: 1)), smoothScroll)
        }
    }

    override fun getCurrentItem(): Int {
        var item = super.getCurrentItem()
        if (!isLoopDisabled()) {
            val realAdapter = adapter as? InfinitePagerAdapter

            item = if (realAdapter != null && infiniteLoopEnabled) {
                // Folds a raw position back to a real index, so 152 with 3 items gives 2.
                super.getCurrentItem() % realAdapter.items.size
            } else {
                super.getCurrentItem()
            }
        }

        return item
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The event reaches ViewPager only when swiping is on and the pager is past page 0 or has
        // any child. Otherwise it is not taken.
        return if (isSwipeEnabled && ((currentItem > 0) || (childCount > 0))) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (isSwipeEnabled && ((currentItem > 0) || (childCount > 0))) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    override fun setCurrentItem(item: Int) {
        // The one-argument form never animates and goes through the looping mapping above.
        this.setCurrentItem(item, false)
    }
}
