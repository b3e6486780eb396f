package com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots for a view pager: one per page, the current page's dot in [selectedDotColor], the
 * others in [defaultDotColor]. It follows the pager it is attached to.
 */
class OverflowPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var defaultDotColor: Int = Color.LTGRAY
    var selectedDotColor: Int = Color.DKGRAY

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotSize = 6f * resources.displayMetrics.density
    private val dotSpacing = 4f * resources.displayMetrics.density
    private var count = 0
    private var current = 0
    private var viewPager: ViewPager? = null

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            current = position
            invalidate()
        }
    }

    /** Follows [pager]: as many dots as it has pages, the current one selected. */
    fun attachToViewPager(pager: ViewPager) {
        viewPager?.removeOnPageChangeListener(pageChangeListener)
        viewPager = pager
        count = pager.adapter?.count ?: 0
        current = pager.currentItem
        pager.addOnPageChangeListener(pageChangeListener)
        requestLayout()
        invalidate()
    }

    /** Selects the first dot again (the pager wrapped back to its first page). */
    fun reset() {
        current = 0
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (count == 0) 0 else (count * dotSize + (count - 1) * dotSpacing).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(dotSize.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = dotSize / 2
        for (i in 0 until count) {
            paint.color = if (i == current) selectedDotColor else defaultDotColor
            canvas.drawCircle(radius + i * (dotSize + dotSpacing), height / 2f, radius, paint)
        }
    }

    companion object {
        @JvmStatic
        fun attachToViewPager(indicator: OverflowPagerIndicator, pager: ViewPager) = indicator.attachToViewPager(pager)
    }
}
