package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * Lays its children out left to right and starts a new row when the next child no longer fits the
 * width. Child margins are kept. The layout's horizontal gravity places each row (start, centre or
 * end); a child's own vertical gravity places it inside its row, which is as tall as its tallest
 * child.
 */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var gravity: Int = Gravity.START or Gravity.TOP

    fun setGravity(gravity: Int) {
        if (this.gravity != gravity) {
            this.gravity = gravity
            requestLayout()
        }
    }

    /** The most rows shown; the children that would start a row past it are not shown. */
    var maxLines: Int = Int.MAX_VALUE
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    private var horizontalSpacing = 0
    private var verticalSpacing = 0

    /** The gap, in pixels, between two children of a row. */
    fun setHorizontalSpacing(spacing: Int) {
        if (horizontalSpacing != spacing) {
            horizontalSpacing = spacing
            requestLayout()
        }
    }

    /** The gap, in pixels, between two rows. */
    fun setVerticalSpacing(spacing: Int) {
        if (verticalSpacing != spacing) {
            verticalSpacing = spacing
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val maxLineWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight

        var lineWidth = 0
        var lineHeight = 0
        var widestLine = 0
        var totalHeight = 0
        var lines = 1
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as LayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (lineWidth > 0 && lineWidth + horizontalSpacing + childWidth > maxLineWidth) {
                if (lines >= maxLines) break
                lines++
                widestLine = max(widestLine, lineWidth)
                totalHeight += lineHeight + verticalSpacing
                lineWidth = 0
                lineHeight = 0
            }
            if (lineWidth > 0) lineWidth += horizontalSpacing
            lineWidth += childWidth
            lineHeight = max(lineHeight, childHeight)
        }
        widestLine = max(widestLine, lineWidth)
        totalHeight += lineHeight

        val width = resolveSize(widestLine + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxLineWidth = r - l - paddingLeft - paddingRight
        val row = ArrayList<View>()
        var lineWidth = 0
        var lineHeight = 0
        var top = paddingTop
        var lines = 1
        var full = false
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            if (full) {
                child.layout(0, 0, 0, 0)
                continue
            }
            val lp = child.layoutParams as LayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (row.isNotEmpty() && lineWidth + horizontalSpacing + childWidth > maxLineWidth) {
                layoutRow(row, lineWidth, lineHeight, top, maxLineWidth)
                top += lineHeight + verticalSpacing
                row.clear()
                lineWidth = 0
                lineHeight = 0
                if (lines >= maxLines) {
                    full = true
                    child.layout(0, 0, 0, 0)
                    continue
                }
                lines++
            }
            if (row.isNotEmpty()) lineWidth += horizontalSpacing
            row.add(child)
            lineWidth += childWidth
            lineHeight = max(lineHeight, childHeight)
        }
        if (row.isNotEmpty()) layoutRow(row, lineWidth, lineHeight, top, maxLineWidth)
    }

    private fun layoutRow(row: List<View>, lineWidth: Int, lineHeight: Int, top: Int, maxLineWidth: Int) {
        val horizontal = Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        var left = paddingLeft + when (horizontal) {
            Gravity.CENTER_HORIZONTAL -> (maxLineWidth - lineWidth) / 2
            Gravity.RIGHT -> maxLineWidth - lineWidth
            else -> 0
        }
        for (child in row) {
            val lp = child.layoutParams as LayoutParams
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            val offset = when (lp.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.CENTER_VERTICAL -> (lineHeight - childHeight) / 2
                Gravity.BOTTOM -> lineHeight - childHeight
                else -> 0
            }
            val childLeft = left + lp.leftMargin
            val childTop = top + offset + lp.topMargin
            child.layout(childLeft, childTop, childLeft + child.measuredWidth, childTop + child.measuredHeight)
            left += child.measuredWidth + lp.leftMargin + lp.rightMargin + horizontalSpacing
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams = when (p) {
        is MarginLayoutParams -> LayoutParams(p)
        null -> generateDefaultLayoutParams()
        else -> LayoutParams(p)
    }

    /**
     * Margin params plus the child's gravity inside its row (only the vertical part is used).
     */
    open class LayoutParams : MarginLayoutParams {
        var gravity: Int = Gravity.NO_GRAVITY

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: MarginLayoutParams) : super(source)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }
}
