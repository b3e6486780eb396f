/*
 * Draws one of nine separator shapes, chosen by the integer separatorType: solid lines, dots,
 * dashes, a pink bar, a vertical line, or a line with a triangular notch. The type, side-indent
 * flags and colour come from XML attributes in init, and setters can change them later. onMeasure
 * sizes the view per type and can add page-side margins to the layout params once. onDraw then
 * paints the chosen shape into that size, using a shared Paint for most types. Types with no
 * branch measure 0×0 and draw nothing.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.AtomicStyleable
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZSeparator @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(ctx, attrs, defStyleAttr, defStyleRes) {

    private val paint = Paint()
    /**
     * When leftIntended, rightIntended or bothSideIntended is set, onMeasure uses the page-side
     * spacing on that side; otherwise it uses the view's own padding.
     */
    private var leftIntended: Boolean = false
    private var rightIntended: Boolean = false
    private var bothSideIntended: Boolean = false
    /**
     * Assigning this directly neither remeasures nor redraws; setZSeparatorType does both.
     */
    var separatorType: Int = 0
    private var separatorColor = 0
    /**
     * Ensures applyMargins adds its margins only once, so repeated measure passes don't keep
     * widening them.
     */
    private var marginsApplied = false

    override fun onDraw(canvas: Canvas) {
        val viewWidth = width
        val viewHeight = height
        // Radii are converted from dp on every draw and truncated to whole pixels, so the dot
        // arithmetic below is integer.
        val radius = ViewUtils2.dpToPxRounded(context, 1.5f).toInt()
        val smallRadius = ViewUtils2.dpToPxRounded(context, 0.8f).toInt()
        val dpSpace = ViewUtils2.dpToPxRounded(context, 3f).toInt()
        val diameter = radius * 2
        val smallDiameter = smallRadius * 2

        when (separatorType) {
            // Solid horizontal line
            0, 5 -> {
                // Types 0 and 5 use a stroke as thick as the view, drawn through its vertical
                // centre, so the line fills the full height. They differ only in the height
                // onMeasure gives them.
                getSeparatorPaint().apply {
                    color = separatorColor
                    strokeWidth = height.toFloat()
                }
                canvas.drawLine(0f, height.toFloat()/2, width.toFloat(), height.toFloat()/2, getSeparatorPaint())
            }
            // Horizontal dots
            1 -> {
                getSeparatorPaint().color = separatorColor
                // Dots are diameter wide with radius-sized gaps, and leftover space is split
                // evenly. For example, with radius 3 and width 100: 103 / 9 gives 11 dots,
                // extraSpace = (100 − 66 − 30) / 2 = 2, and centres fall at 5, 14, … 95.
                val numberOfDots = (viewWidth + radius) / (diameter + radius)
                val extraSpace =
                    (viewWidth - diameter * numberOfDots - (numberOfDots - 1) * radius) / 2
                var startXDot = radius + extraSpace
                while (startXDot <= viewWidth - extraSpace - radius) {
                    canvas.drawCircle(
                        startXDot.toFloat(),
                        measuredHeight / 2f,
                        radius.toFloat(),
                        getSeparatorPaint()
                    )
                    // One step is a diameter plus one radius-sized gap, so consecutive dots stay
                    // the same distance apart.
                    startXDot += radius + radius + radius
                }
            }
            // Pink horizontal line
            2 -> {
                getSeparatorPaint().apply {
                    // This type is always pink 400; separatorColor has no effect on it.
                    color = ContextCompat.getColor(context, R.color.sushi_pink_400)
                    strokeWidth = height.toFloat()
                }
                canvas.drawLine(0f, height.toFloat()/2, width.toFloat(), height.toFloat()/2, getSeparatorPaint())
            }
            // Vertical dots
            3 -> {
                getSeparatorPaint().color = separatorColor
                // Same spacing as the horizontal dots, laid out down the height and centred across
                // the width.
                val numberOfDots = (viewHeight + radius) / (diameter + radius)
                val extraSpace =
                    (viewHeight - diameter * numberOfDots - (numberOfDots - 1) * radius) / 2
                var startYDot = radius + extraSpace
                while (startYDot <= viewHeight - extraSpace - radius) {
                    canvas.drawCircle(
                        measuredWidth / 2f,
                        startYDot.toFloat(),
                        radius.toFloat(),
                        getSeparatorPaint()
                    )
                    startYDot += radius + radius + radius
                }
            }
            // Horizontal dashes
            4 -> {
                getSeparatorPaint().apply {
                    color = separatorColor
                    strokeWidth = height.toFloat()
                }
                // Dashes are diameter long, and the count and margins are worked out as for dots.
                // With radius 3 and width 100 there are 11 dashes starting at 2, 11, … 92, and the
                // last one ends at 98.
                val numberOfDashes = (viewWidth + radius) / (diameter + radius)
                val extraSpace =
                    (viewWidth - numberOfDashes * diameter - (numberOfDashes - 1) * radius) / 2
                var startXDash = extraSpace
                while (startXDash <= viewWidth - extraSpace - radius) {
                    canvas.drawLine(
                        startXDash.toFloat(),
                        height / 2f,
                        startXDash.toFloat() + diameter,
                        height / 2f,
                        getSeparatorPaint()
                    )
                    startXDash += radius + radius + radius
                }
            }
            // Vertical line
            6 -> {
                // The stroke is as wide as the view, so the line fills it from left to right, top
                // to bottom.
                getSeparatorPaint().apply {
                    color = separatorColor
                    strokeWidth = width.toFloat()
                }
                canvas.drawLine(width.toFloat()/2, 0f, width.toFloat()/2, height.toFloat(), getSeparatorPaint())
            }
            // Line with a triangle notch
            7 ->
                canvas.drawPath(getMenuSeparatorPath(), getMenuSeparatorPaint())
            // Small horizontal dots
            8 -> {
                val dotSpacing = dpSpace + smallDiameter
                // Stops a division by zero when both dp values round to 0 px.
                if (dotSpacing == 0) return
                getSeparatorPaint().color = separatorColor
                // With smallRadius 2 and dpSpace 8 (spacing 12) on width 100: 108 / 12 gives 9
                // dots, extraSmallSpace = (100 − 36 − 64) / 2 = 0, and centres fall at 2, 14, …
                // 98.
                val smallNumberOfDots = (viewWidth + dpSpace) / dotSpacing
                val extraSmallSpace =
                    (viewWidth - smallDiameter * smallNumberOfDots - (smallNumberOfDots - 1) * dpSpace) / 2
                var startXSmallDot = smallRadius + extraSmallSpace
                while (startXSmallDot <= viewWidth - extraSmallSpace - smallRadius) {
                    canvas.drawCircle(
                        startXSmallDot.toFloat(),
                        measuredHeight / 2f,
                        smallRadius.toFloat(),
                        getSeparatorPaint()
                    )
                    startXSmallDot += smallRadius + dpSpace + smallRadius
                }
            }
        }
    }

    /**
     * A new Paint is built on every call and is always grey 300, whatever separatorColor is.
     */
    fun getMenuSeparatorPaint(): Paint {
        return Paint().apply {
            strokeWidth = ViewUtils2.getDimenPixels(R.dimen.z_separator_height, context).toFloat() // Line Height
            pathEffect = null
            color =  ContextCompat.getColor(context, R.color.sushi_grey_300) // Line Color
            style = Paint.Style.STROKE
        }
    }

    fun getMenuSeparatorPath(): Path {

        // Four segments make one outline: a flat line at triangle height up to the side padding, a
        // rise to the apex at y 0, a fall back to triangle height two half-widths after the start,
        // then flat again to the view's width, so the notch points up.
        return Path().apply {
            val sidePadding = ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_page_side, context)
            val triangleStartingPointX = sidePadding
            val triangleMidPointX = sidePadding + ViewUtils2.getDimenPixels(R.dimen.z_triangle_half_width, context)

            // Triangle Line Height
            val triangleMidPointY = ViewUtils2.getDimenPixels(R.dimen.z_triangle_height, context)

            val triangleEndingPointX = sidePadding + 2 * ViewUtils2.getDimenPixels(R.dimen.z_triangle_half_width, context)

            moveTo(0f, triangleMidPointY.toFloat())
            lineTo(triangleStartingPointX.toFloat(), triangleMidPointY.toFloat())

            moveTo(triangleStartingPointX.toFloat(), triangleMidPointY.toFloat())
            lineTo(triangleMidPointX.toFloat(), 0f)

            moveTo(triangleMidPointX.toFloat(), 0f)
            lineTo(triangleEndingPointX.toFloat(), triangleMidPointY.toFloat())

            moveTo(triangleEndingPointX.toFloat(), triangleMidPointY.toFloat())
            lineTo(width.toFloat(), triangleMidPointY.toFloat())
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Margins come only from the indent flags or padding; applyMargins adds them only for the
        // types that call it.
        val marginLeft: Int = if (leftIntended || bothSideIntended) {
            ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_page_side, context)
        } else {
            paddingLeft
        }
        val marginRight = if (rightIntended || bothSideIntended) {
            ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_page_side, context)
        } else {
            paddingRight
        }
        val width: Int
        val height: Int

        when (separatorType) {
            // For types 6 and 3 the width is a fixed dimension, and the height is the spec size
            // plus vertical padding, resolved against the spec. Under AT_MOST or EXACTLY this
            // gives at most the spec size.
            6 -> {
                width = View.resolveSize(
                    ViewUtils2.getDimenPixels(R.dimen.z_straight_separator_height, context),
                    widthMeasureSpec
                )
                height = View.resolveSize(View.MeasureSpec.getSize(heightMeasureSpec) + paddingBottom + paddingTop, heightMeasureSpec)
            }
            3 -> {
                width = View.resolveSize(
                    ViewUtils2.getDimenPixels(R.dimen.z_vertical_dotted_separator_width, context),
                    widthMeasureSpec
                )
                height = View.resolveSize(View.MeasureSpec.getSize(heightMeasureSpec) + paddingBottom + paddingTop, heightMeasureSpec)
            }
            0, 4 -> {
                width = widthMeasureSpec
                height = View.resolveSize(
                    ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_pico, context),
                    heightMeasureSpec
                )
                applyMargins(marginLeft, marginRight)
            }
            1 -> {
                width = widthMeasureSpec
                height = View.resolveSize(
                    ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_micro, context),
                    heightMeasureSpec
                )
                applyMargins(marginLeft, marginRight)
            }

            5 -> {
                width = widthMeasureSpec
                height = View.resolveSize(
                    ViewUtils2.getDimenPixels(R.dimen.sushi_spacing_macro, context),
                    heightMeasureSpec
                )
                applyMargins(marginLeft, marginRight)
            }
            // The width is not resolved against the spec: it is the pink bar's width plus both
            // side margins.
            2 -> {
                width = ViewUtils2.getDimenPixels(R.dimen.z_pink_separator_width, context) +
                        marginLeft + marginRight
                height = View.resolveSize(
                    paddingTop +
                        ViewUtils2.getDimenPixels(R.dimen.z_pink_separator_height, context) +
                        paddingBottom,
                    heightMeasureSpec
                )
            }
            8 -> {
                width = widthMeasureSpec
                height = View.resolveSize(
                    ViewUtils2.getDimenPixels(R.dimen.size_3, context),
                    heightMeasureSpec
                )
                applyMargins(marginLeft, marginRight)
            }

            7 -> {
                width = widthMeasureSpec
                height = View.resolveSize(
                    ViewUtils2.getDimenPixels(R.dimen.z_triangle_height, context),
                    heightMeasureSpec
                )
                applyMargins(marginLeft, marginRight)
            }

            else -> {
                // An unknown type takes no space and, with no matching onDraw branch, draws
                // nothing.
                width = 0
                height = 0
            }
        }
        setMeasuredDimension(width, height)
    }

    fun applyMargins(
        intendedMarginLeft: Int,
        intendedMarginRight: Int
    ) {
        // The extra margins are added to any margins already set. If the params aren't
        // MarginLayoutParams, the flag stays false and a later measure tries again.
        if (!marginsApplied && layoutParams is ViewGroup.MarginLayoutParams) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(params.leftMargin + intendedMarginLeft,
                    params.topMargin,
                    params.rightMargin + intendedMarginRight,
                    params.bottomMargin)
            requestLayout()
            marginsApplied = true
        }
    }

    /**
     * Remeasures and redraws, so the size for the new type is applied.
     */
    fun setZSeparatorType(type: Int) {
        // requestLayout picks up the new type's size in onMeasure, and invalidate redraws with its
        // shape.
        separatorType = type
        requestLayout()
        invalidate()
    }

    private fun getSeparatorPaint(): Paint {
        return paint
    }

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            AtomicStyleable.ZSeparator)
        try {
            // Values are read by position in AtomicStyleable.ZSeparator. The defaults are type 0,
            // no indents and grey 300.
            separatorType = a.getInt(7, 0)
            leftIntended = a.getBoolean(2, false)
            rightIntended = a.getBoolean(1, false)
            bothSideIntended = a.getBoolean(5, false)
            separatorColor = a.getColor(6,
                ContextCompat.getColor(context, R.color.sushi_grey_300))
        } finally {
            a.recycle()
        }
    }

    /**
     * Only redraws, without remeasuring. Indent margins that applyMargins has already added are
     * never recomputed.
     */
    fun setBothSideIntented(bothSideIntented: Boolean) {
        this.bothSideIntended = bothSideIntented
        invalidate()
    }

    /**
     * Applies to types 0, 1, 3, 4, 5, 6 and 8; types 2 and 7 keep their fixed colours.
     */
    fun setSeparatorColor(color: Int) {
        this.separatorColor = color
        invalidate()
    }

    /**
     * Shows the separator [data] describes, in its colour or grey 300 (see
     * ViewUtils2.setSeparatorData).
     */
    fun setData(data: SnippetConfigSeparator?) = ViewUtils2.setSeparatorData(this, data)

}
