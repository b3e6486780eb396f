/*
 * View that draws a line with round dots along its top edge, bottom edge or both, chosen by
 * dividerPosition. onMeasure records the view's size in bounds. onDraw hands the chosen edges to
 * drawZigZag, which appends line segments and circles to zigzagPath and clears each circle's area
 * on the canvas through clearPaint. The path is then drawn once with paint. A hardware layer keeps
 * the clear mode's erasing inside this view's own layer.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.IndicatorStyleable

open class ZigZagDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val bounds = Rect()
    /**
     * Dot radius in pixels; styled attribute index 0 overrides the default spacing.
     */
    private var radius: Int
    var dividerBackgroundColor: Int
    private val zigzagPath = Path()
    private var paint = Paint()
    /**
     * Any value other than 1, 2 or 3 draws no edge.
     */
    var dividerPosition = 1
    val STROKE_WIDTH = 3f
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        radius = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_mini, context)
        dividerBackgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
        // The color is copied into paint once here, so assigning dividerBackgroundColor afterwards
        // does not recolor the divider.
        paint = Paint().apply {
                setColor(dividerBackgroundColor)
                style = Paint.Style.FILL_AND_STROKE
                isAntiAlias = true
                strokeWidth = STROKE_WIDTH
        }

        // Gives the CLEAR circles an offscreen layer to erase from.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        setWillNotDraw(false)
        val paint = clearPaint
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))
        paint.isAntiAlias = true
        // Default size spec: full width, with height from content.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        context.obtainStyledAttributes(attrs, IndicatorStyleable.zigZagDivider).apply {
            dividerPosition = getInt(1, 1)
            radius = getDimensionPixelOffset(
                0,
                ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_mini, context)
            )
        }
    }

    // Adds a horizontal line at startY to the path and punches circular holes along it.
    fun drawZigZag(path: Path, startX: Float, startY: Float, endX: Float, canvas: Canvas) {
        val dotRadius = radius
        val dotDiameter = dotRadius * 2
        val availableLength = endX - startX
        // Each middle dot takes 3.5 radii: a segment of r, a dot of 2r and a gap of r/2. The first
        // and last segments take 2r instead, which the subtracted diameter covers. With width 100
        // and radius 4, (100 - 8) / 14 = 6.57, giving 6 dots spanning 18 + 4×14 + 18 = 92. Widths
        // shorter than one diameter give 0 dots.
        val linesCount: Int = ((availableLength.toInt() - dotDiameter) / (dotRadius * 3.5)).toInt()
        var traversedLength = startX
        for (i in 0 until linesCount) {
            path.moveTo(traversedLength, startY)
            when {
                i == 0 || i == linesCount - 1 -> {
                    path.lineTo(traversedLength + dotDiameter, startY)
                    traversedLength += dotDiameter
                }
                else -> {
                    path.lineTo(traversedLength + dotRadius, startY)
                    traversedLength += dotRadius
                }
            }
            // The centre sits one radius past the segment end, so the circle runs from there to
            // traversedLength + diameter, where the next step resumes.
            val dotXPosition: Float = traversedLength + dotRadius
            path.addCircle(dotXPosition, startY, dotRadius.toFloat(), Path.Direction.CW)
            // Clears the canvas at once, before drawPath in onDraw paints the path.
            canvas.drawCircle(dotXPosition, startY, dotRadius.toFloat(), clearPaint)
            traversedLength += dotDiameter
            path.moveTo(traversedLength, startY)
            // The gap uses integer division, so an odd radius such as 5 gives a gap of 2.
            traversedLength += dotRadius / 2
            path.lineTo(traversedLength, startY)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Bounds start at 0, so top is the view's top edge and bottom is its height, and dots are
        // centred on those edge lines.
        val left = bounds.left.toFloat()
        val right = bounds.right.toFloat()
        val top = bounds.top.toFloat()
        val bottom = bounds.bottom.toFloat()
        when (dividerPosition) {
            // top
            1 -> {
                zigzagPath.moveTo(left, top)
                drawZigZag(zigzagPath, left, top, right, canvas)
                zigzagPath.moveTo(right, top)
            }
            // bottom
            2 -> {
                zigzagPath.moveTo(left, bottom)
                drawZigZag(zigzagPath, left, bottom, right, canvas)
                zigzagPath.moveTo(right, bottom)
            }
            // top and bottom
            3 -> {
                run {
                    zigzagPath.moveTo(left, top)
                    drawZigZag(zigzagPath, left, top, right, canvas)
                    zigzagPath.moveTo(right, top)
                }
                run {
                    zigzagPath.moveTo(left, bottom)
                    drawZigZag(zigzagPath, left, bottom, right, canvas)
                    zigzagPath.moveTo(right, bottom)
                }
            }
        }
        // One draw call paints every edge appended above.
        canvas.drawPath(zigzagPath, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight
        // onDraw reads the edges from these bounds. Until the first measure they are empty, so
        // drawZigZag gets zero width and draws no dots.
        bounds.set(0, 0, measuredWidth, measuredHeight)
    }
}
