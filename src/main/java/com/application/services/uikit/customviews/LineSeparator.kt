/*
 * Draws a separator in one of nine styles chosen by an integer type from 0 to 8: solid horizontal
 * lines of several heights, a solid vertical line, a vertical column of dots and two horizontal
 * dash patterns. The type drives both onMeasure, which picks the size from dimension resources,
 * and onDraw, which picks the shape, so a new type needs a branch in each. XML attributes give the
 * type, the indent flags and a color that falls back to the theme's secondary variant color. Most
 * horizontal types also widen the left and right margins once, from a spacing dimension or the
 * view's own padding. menuSeparatorPath and menuSeparatorPaint build a notched line and its paint
 * on each access.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.application.services.partner.R
import com.application.services.uikit.Styleable
import com.application.services.uikit.utils.AppContextHolder

class LineSeparator : View {
    
    /**
     * Setting the type requests a layout and a redraw, since measuring uses the type too.
     */
    var zSeparatorType: Int = LineSeparatorConstants.DEFAULT_SEPARATOR_TYPE
        set(value) {
        field = value
        requestLayout()
        invalidate()
    }
    /**
     * Read by every drawn type; a change only redraws because no size depends on it.
     */
    @ColorInt var separatorColor: Int = 0
        set(value) {
        field = value
        invalidate()
    }
    /**
     * Set only from XML in this class; onMeasure reads these to choose the margins passed to
     * applyMargins.
     */
    private var leftIndented: Boolean = false
    private var rightIndented: Boolean = false
    /**
     * Widens both margins during measuring, but applyMargins runs only once, so changing it after
     * margins were applied does not move them.
     */
    var bothSideIntented: Boolean = false
        set(value) {
        field = value
        invalidate()
    }

    /**
     * Keeps repeated measure passes from adding the same margins again.
     */
    private var marginApplied: Boolean = false
    /**
     * Shared by all draw branches; each branch sets its own color and, for lines, stroke width
     * before drawing.
     */
    private val paint = Paint()

    constructor(context: Context) : super(context)

    constructor(context: Context, zSeparatorType: Int) : super(context) {
        this.zSeparatorType = zSeparatorType
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Attributes are read by index: 0 left indent, 1 right indent, 2 both sides, 3 type
        // (default 0), 4 color.
        val ta = context.obtainStyledAttributes(attrs, Styleable.LineSeparator)
        try {
            zSeparatorType = ta.getInt(3, 0)
            leftIndented = ta.getBoolean(0, false)
            rightIndented = ta.getBoolean(1, false)
            bothSideIntented = ta.getBoolean(2, false)

            val outValue = TypedValue()
            val theme = context.theme
            var resId: Int
            theme.resolveAttribute(R.attr.colorSecondaryVariant, outValue, true)
            resId = outValue.resourceId
            // The theme attribute may resolve to an inline color value instead of a resource id.
            // In that case the raw data is the color itself and is used as is.
            if (resId == 0) {
                resId = outValue.data
            }
            // An explicit color attribute wins; the theme color is only the fallback, loaded
            // through the app-wide context's resources when it is a resource id.
            separatorColor = ta.getColor(4, if (outValue.resourceId == 0) resId else
                AppContextHolder.mContext.resources.getColor(resId, AppContextHolder.mContext.theme))
        } finally {
            // Recycling in finally returns the typed array even if a read throws.
            ta.recycle()
        }
    }

    /**
     * Adds to the existing margins instead of replacing them; a left margin of 8 with 16 passed
     * becomes 24. When the params are not margin params nothing happens and marginApplied stays
     * false, so the next measure tries again.
     */
    fun applyMargins(leftMarginDp: Int, rightMarginDp: Int) {
        if (!marginApplied) {
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    (layoutParams as ViewGroup.MarginLayoutParams).leftMargin + leftMarginDp,
                    (layoutParams as ViewGroup.MarginLayoutParams).topMargin,
                    (layoutParams as ViewGroup.MarginLayoutParams).rightMargin + rightMarginDp,
                    (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                )
                // Margins changed during measuring, so another layout pass is needed to place the
                // view with them.
                requestLayout()
                marginApplied = true
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        // Without an indent flag the view's own padding is added as margin on that side, so a left
        // padding of 4 also moves the view 4 pixels inward.
        val leftMargin = if (leftIndented || bothSideIntented) {
            AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else {
            paddingLeft
        }
        val rightMargin = if (rightIndented || bothSideIntented) {
            AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else {
            paddingRight
        }

        // Horizontal types pass the width spec through unchanged; vertical types (2 and 4) resolve the width instead
        when (zSeparatorType) {
            // resolveSize uses the spec size for EXACTLY, the smaller of the desired size and the
            // spec size for AT_MOST, and the desired size for UNSPECIFIED; a 2 pixel thin height
            // under AT_MOST 100 gives 2.
            0 -> {
                width = widthMeasureSpec
                height = resolveSize(AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.separator_thin_height), heightMeasureSpec)
                applyMargins(leftMargin, rightMargin)
            }
            1 -> {
                width = widthMeasureSpec
                height = resolveSize(AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.separator_thick_height), heightMeasureSpec)
                applyMargins(leftMargin, rightMargin)
            }
            // Unlike the other types, this height ignores the height spec.
            8 -> {
                width = widthMeasureSpec
                height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                applyMargins(leftMargin, rightMargin)
            }
            5 -> {
                width = widthMeasureSpec
                height = resolveSize(AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano), heightMeasureSpec)
                applyMargins(leftMargin, rightMargin)
            }
            7 -> {
                width = widthMeasureSpec
                height = resolveSize(AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico), heightMeasureSpec)
                applyMargins(leftMargin, rightMargin)
            }
            // Worked case for the padding sum: EXACTLY 200 with top and bottom padding of 10 gives
            // a size of 220, resolved back to 200; AT_MOST 200 also gives 200; UNSPECIFIED 0 gives
            // 20, the padding alone.
            2 -> {
                width = resolveSize(AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.separator_thick_height), widthMeasureSpec)
                // Vertical types add the vertical padding to the raw height spec, then resolve the
                // size part of that sum (spec size plus padding) against the spec.
                height = heightMeasureSpec + paddingTop + paddingBottom
                height = resolveSize(View.MeasureSpec.getSize(height), heightMeasureSpec)
            }
            // Types 3 and 6 skip applyMargins, so the indent flags and padding do not change their
            // margins.
            3 -> {
                width = widthMeasureSpec
                height = resolveSize(AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.separator_menu_height), heightMeasureSpec)
            }
            6 -> {
                width = widthMeasureSpec
                height = resolveSize(AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.separator_menu_height_large), heightMeasureSpec)
            }
            4 -> {
                width = resolveSize(AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano), widthMeasureSpec)
                height = heightMeasureSpec + paddingTop + paddingBottom
                height = resolveSize(View.MeasureSpec.getSize(height), heightMeasureSpec)
            }
        }

        // A type outside 0 to 8 matches no branch and measures 0 by 0.
        setMeasuredDimension(width, height)
    }

    /** [dp] in pixels for this view's display. */
    private fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    override fun onDraw(canvas: Canvas) {
        // The laid-out size is used, so drawing follows the final bounds rather than the measure
        // specs.
        val actualWidth = width
        val actualHeight = height
        // Each dp size is truncated to whole pixels; at a density of 2 the radius is 3, the
        // diameter 6, dashSpacing 6 and thickDashedSpacing 8.
        val dotSeparatorRadius = dpToPx(1.5F).toInt()
        val dotSeparatorDiameter = 2 * dotSeparatorRadius
        val dashSpacing = dpToPx(3F).toInt()
        val thickDashedSpacing = dpToPx(4F).toInt()
        when (zSeparatorType) {
            // A stroke as thick as the view, drawn along its vertical centre, fills the whole view
            // height.
            0, 1, 8 -> {
                paint.color = separatorColor
                paint.strokeWidth = actualHeight.toFloat()
                canvas.drawLine(0F, (actualHeight / 2).toFloat(), actualWidth.toFloat(),
                    (actualHeight / 2).toFloat(), paint)
            }
            2 -> {
                // Vertical line filling the view's width
                paint.color = separatorColor
                paint.strokeWidth = actualWidth.toFloat()
                canvas.drawLine((actualWidth / 2).toFloat(), 0F, (actualWidth / 2).toFloat(),
                    actualHeight.toFloat(), paint)
            }
            // Same solid line as types 0, 1 and 8; only the measured height differs.
            3, 6 -> {
                paint.color = separatorColor
                paint.strokeWidth = actualHeight.toFloat()
                canvas.drawLine(0F, (actualHeight / 2).toFloat(), actualWidth.toFloat(),
                    (actualHeight / 2).toFloat(), paint)
            }
            4 -> {
                // Vertical column of dots, centred within the available height
                paint.color = separatorColor
                // Each dot plus its following gap of one radius takes three radii, and the extra
                // radius covers the last dot having no gap. Height 50 with radius 3: (50 + 3) / 9
                // gives 5 dots, and (50 - 30 - 12) / 2 gives a padding of 4.
                val totalSeparators = (actualHeight + dotSeparatorRadius) / (3 * dotSeparatorRadius)
                val verticalPadding = (actualHeight - totalSeparators * dotSeparatorDiameter -
                        (totalSeparators - 1) * dotSeparatorRadius) / 2
                // Continuing that case, centres fall at 7, 16, 25, 34 and 43, the limit being 50 -
                // 4 - 3.
                var a = dotSeparatorRadius + verticalPadding
                while (a <= actualHeight - verticalPadding - dotSeparatorRadius) {
                    // Horizontally centred on the measured width.
                    canvas.drawCircle(measuredWidth / 2F, a.toFloat(),
                        dotSeparatorRadius.toFloat(), paint)
                    a += 3 * dotSeparatorRadius
                }
            }
            5 -> {
                paint.color = separatorColor
                paint.strokeWidth = actualHeight.toFloat()
                // b is the start and a the end of each dash; dashes are dashSpacing long with gaps
                // twice that. With spacing 6 and width 40 the dashes are 0 to 6 and 18 to 24; the
                // next would end at 42, past the width, so no partial dash is drawn.
                var b = 0
                run {
                    var a = dashSpacing
                    while (a <= actualWidth) {
                        canvas.drawLine(b.toFloat(), (actualHeight / 2).toFloat(), a.toFloat(),
                            (actualHeight / 2).toFloat(), paint)
                        b = a + 2 * dashSpacing
                        a = b + dashSpacing
                    }
                }
            }
            7 -> {
                paint.color = separatorColor
                paint.strokeWidth = actualHeight.toFloat()
                // Dashes are thickDashedSpacing long with gaps one and a half times that: with 8
                // and width 50 they are 0 to 8, 20 to 28 and 40 to 48.
                var b = 0
                run {
                    var a = thickDashedSpacing
                    while (a <= actualWidth) {
                        canvas.drawLine(b.toFloat(), (actualHeight / 2).toFloat(), a.toFloat(),
                            (actualHeight / 2).toFloat(), paint)
                        b = a + (3 * thickDashedSpacing / 2)
                        a = b + thickDashedSpacing
                    }
                }
            }
        }
    }

    /**
     * Runs flat at the triangle height from 0 to the base spacing, rises to a point at y 0, falls
     * back, then runs flat to the view width. With spacing 16, half width 8 and height 6 the
     * points are (0,6), (16,6), (24,0), (32,6) and (width,6). Each moveTo starts a new contour, so
     * the four segments are separate with no joins; the path is rebuilt on every access.
     */
    val menuSeparatorPath: Path
        get() {
            val path = Path()
            val horizontalSpacing = AppContextHolder.mContext.resources
                .getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            val triangleLeft = horizontalSpacing +
                    AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.triangle_half_width)
            val triangleVerticalOffset = AppContextHolder.mContext.resources
                .getDimensionPixelOffset(R.dimen.triangle_height)
            val triangleRight = horizontalSpacing +
                    2 * AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.triangle_half_width)
            path.moveTo(0F, triangleVerticalOffset.toFloat())
            path.lineTo(horizontalSpacing.toFloat(), triangleVerticalOffset.toFloat())
            path.moveTo(horizontalSpacing.toFloat(), triangleVerticalOffset.toFloat())
            path.lineTo(triangleLeft.toFloat(), 0F)
            path.moveTo(triangleLeft.toFloat(), 0F)
            path.lineTo(triangleRight.toFloat(), triangleVerticalOffset.toFloat())
            path.moveTo(triangleRight.toFloat(), triangleVerticalOffset.toFloat())
            path.lineTo(width.toFloat(), triangleVerticalOffset.toFloat())
            return path
        }

    /**
     * A new paint on every access, stroked at the thin separator height in a fixed grey color
     * resource, independent of separatorColor.
     */
    val menuSeparatorPaint: Paint
        get() {
            val brush = Paint()
            brush.strokeWidth = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.separator_thin_height).toFloat()
            brush.pathEffect = null
            brush.color = AppContextHolder.mContext.resources.getColor(R.color.color_dodgy_grey,
                AppContextHolder.mContext.theme)
            brush.style = Paint.Style.STROKE
            return brush
        }

    interface LineSeparatorConstants {
        companion object {
            const val DEFAULT_SEPARATOR_TYPE = 0
        }
    }
}
