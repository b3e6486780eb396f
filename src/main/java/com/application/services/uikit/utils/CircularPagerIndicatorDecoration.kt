/*
 * Draws a dot pager indicator for a RecyclerView that uses a LinearLayoutManager. Each item gets a
 * reserved strip at its bottom, and the dots are drawn centred in that strip along the bottom of
 * the list. On every draw pass, one dot is painted for each adapter item in the normal colour. A
 * second dot in the selected colour is then painted over them, shifted by how far the first
 * visible item has scrolled. The shared Paint has its colour reset before each of these two steps.
 */
package com.application.services.uikit.utils

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import kotlin.math.max

open class CircularPagerIndicatorDecoration : RecyclerView.ItemDecoration() {

    /**
     * 16dp in pixels, used both as the strip below items and to centre dots at half its height.
     */
    private val bottomOffset: Int = (INDICATOR_HEIGHT_DP * density).toInt()

    private val dotDiameter: Float = (DOT_RADIUS_DP * 2) * density
    private val dotSpacing: Float = DOT_SPACING_DP * density
    private val interpolator = AccelerateDecelerateInterpolator()

    private val selectedColor =
        AppContextHolder.mContext.getString(R.color.textColorTertiary)

    private val paint: Paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = dotDiameter
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    final override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomOffset
    }

    final override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemCount = parent.adapter!!.itemCount

        // Gaps are one fewer than dots, and max keeps an empty adapter at width 0.
        val totalGapCount = max(0, itemCount - 1).toFloat()
        val totalContentWidth = (itemCount * dotDiameter) + (totalGapCount * dotSpacing)

        // At density 2 the diameter is 16px and the spacing 32px. With 3 items the content width
        // is 112, so a 400px list gives startX = 144 + 8 = 152.
        val startX = (parent.width - totalContentWidth) / 2f + dotDiameter / 2f
        val cy = parent.height - (bottomOffset / 2f)

        val normalColor: String = AppContextHolder.mContext.resources.getString(R.color.colorSecondaryVariant)
        paint.color = Color.parseColor(normalColor)
        val stride = dotDiameter + dotSpacing // 每個單元的跨度 (點 + 空隙)

        var currentX = startX
        for (i in 0 until itemCount) {
            c.drawCircle(currentX, cy, dotDiameter / 2f, paint)
            currentX += stride
        }

        // The cast needs a LinearLayoutManager, or it throws.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return
        val firstView = layoutManager.findViewByPosition(firstVisibleItemPosition)!!
        val left = firstView.left
        val width = firstView.width

        // An item with left -100 and width 400 gives progress 0.25 before easing.
        val rawProgress =
            left.toFloat() * -1 / width
        val movingIndicatorProgress = interpolator.getInterpolation(rawProgress)

        paint.color = Color.parseColor(selectedColor)

        if (movingIndicatorProgress == 0f) {
            // 靜止狀態
            val startPos = startX + (stride * firstVisibleItemPosition)
            c.drawCircle(startPos, cy, dotDiameter / 2f, paint)
        } else {
            // 滾動狀態
            val startPos = startX + (stride * firstVisibleItemPosition)
            // This equals progress × stride, sliding the dot toward the next position.
            val currentPos = movingIndicatorProgress * dotSpacing + movingIndicatorProgress * dotDiameter + startPos

            c.drawCircle(currentPos, cy, dotDiameter / 2f, paint)
        }
    }

    companion object {
        private const val INDICATOR_HEIGHT_DP = 16
        private const val DOT_RADIUS_DP = 4 // 點半徑 4dp -> 直徑 8dp
        private const val DOT_SPACING_DP = 16 // 點與點的空隙 16dp

        private val density: Float = Resources.getSystem().displayMetrics.density
    }
}
