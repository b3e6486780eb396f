/*
 * Draws a rounded-rectangle border around a FrameLayout's children and lays a second stroke over
 * it that traces the border clockwise in proportion to a 0–100 progress value. onDraw first fills
 * and outlines the whole rounded rectangle. It then turns progress into a distance along the
 * perimeter and walks nine segments (straight edges and quarter arcs) starting from the top
 * centre. Each passed segment is drawn whole through the small helpers, and the current segment is
 * drawn in part. setProgress stores the value and asks for a redraw, while the other setters
 * change the geometry and paints that the next onDraw reads.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.math.roundToInt

class ProgressiveBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Width of the full outline stroke; setStrokeWidth sets it and baseStrokeWidth to the same
     * value.
     */
    private var strokeWidth = context.resources.getDimension(R.dimen.corner_radius_nano)
    private var baseStrokeWidth: Float = context.resources.getDimension(R.dimen.corner_radius_nano)
    private var defaultStrokeColor: Int = ContextCompat.getColor(context, R.color.sushi_blue_500)
    private val trackColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_200)
    private val progressPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            // The label is needed: inside apply, a bare strokeWidth would resolve to the Paint's
            // own property rather than the view's field.
            strokeWidth = this@ProgressiveBorderView.strokeWidth
            color = defaultStrokeColor
            strokeCap = Paint.Cap.SQUARE
        }
    /**
     * Fills the rounded rectangle before the outline is drawn, giving the area behind the children
     * a surface colour.
     */
    private val backgroundPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        }
    /**
     * Draws the progress trace; it is painted after the full progressPaint outline, so it covers
     * that outline wherever progress has reached.
     */
    private val trackPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = baseStrokeWidth
            color = trackColor
            strokeCap = Paint.Cap.SQUARE
        }
    /**
     * Percentage; onDraw divides it by 100 after scaling by the perimeter length.
     */
    private var progress: Float = 0f
    private var radius = context.resources.getDimension(R.dimen.sushi_spacing_macro)
    /**
     * Every drawn coordinate is pulled in from the view bounds by this amount, so a stroke centred
     * on the path stays inside the view.
     */
    private var inset = baseStrokeWidth
    private val rect = RectF()
    private val bottomRightRect = RectF()
    private val topRightRect = RectF()
    private val topLeftRect = RectF()
    private val bottomLeftRect = RectF()

    init {
        // FrameLayout skips onDraw by default; without this no border is painted.
        setWillNotDraw(false)
        // Padding of half the stroke width keeps children from being laid out over the border.
        setPadding((inset / 2).roundToInt())
    }

    /**
     * Full straight bottom edge between the two bottom corner arcs, at y = height - inset.
     */
    private fun drawBottomEdge(canvas: Canvas) {
        canvas.drawLine(
            radius + inset,
            height - inset,
            width - radius - inset,
            height - inset,
            trackPaint
        )
    }

    private fun drawTopRightCorner(canvas: Canvas) {
        topRightRect.set(
            width - 2 * radius - inset,
            inset,
            width - inset,
            inset + 2 * radius
        )
        // Sweeps clockwise from 12 o'clock to 3 o'clock, which covers the whole top-right quarter.
        canvas.drawArc(topRightRect, -90f, 90f, false, trackPaint)
    }

    private fun drawRightEdge(canvas: Canvas) {
        canvas.drawLine(
            width - inset,
            radius + inset,
            width - inset,
            height - radius - inset,
            trackPaint
        )
    }

    private fun drawBottomRightCorner(canvas: Canvas) {
        bottomRightRect.set(
            width - 2 * radius - inset,
            height - 2 * radius - inset,
            width - inset,
            height - inset
        )
        // Runs from 3 o'clock to 6 o'clock: the bottom-right quarter.
        canvas.drawArc(bottomRightRect, 0f, 90f, false, trackPaint)
    }

    private fun drawTopLeftCorner(canvas: Canvas) {
        // The rectangle sits in the bottom-left corner, and the arc runs from 6 o'clock (-270°) to
        // 9 o'clock, so this draws the bottom-left quarter.
        topLeftRect.set(inset, height - 2f * radius - inset, inset + 2f * radius, height - inset)
        canvas.drawArc(topLeftRect, -270f, 90f, false, trackPaint)
    }

    private fun drawTopEdge(canvas: Canvas, length: Float) {
        // Starts at the horizontal centre and runs right by length; the inset is added to the
        // start and subtracted from the end.
        canvas.drawLine(width / 2f + inset, inset, width / 2f + length - inset, inset, trackPaint)
    }

    /**
     * Recolours only the full outline; the progress trace keeps trackColor.
     */
    fun setDefaultStrokeColor(color: Int) {
        defaultStrokeColor = color
        progressPaint.color = color
    }

    /**
     * Expects 0–100; invalidate schedules onDraw so the trace is redrawn.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(inset, inset, width - inset, height - inset)
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint)
        canvas.drawRoundRect(rect, radius, radius, progressPaint)
        // leftRight is half the straight top edge (from the centre to the start of the top-right
        // arc), upDown is the straight side length, and oneFourthTotal is one quarter-circle arc
        // length.
        val leftRight = width / 2f - radius
        val upDown = height - 2 * radius
        val oneFourthTotal: Float = (Math.PI * radius / 2).toFloat()
        // Perimeter of the rounded rectangle: the box perimeter, minus 2 × radius per corner, plus
        // four quarter arcs. For width 200, height 100 and radius 10 this is 600 - 80 + 62.8 =
        // 582.8. Progress 50 then gives progressVal ≈ 291.4, which lands in the bottom-edge branch
        // (≈201.4 to ≈381.4).
        val totalLength = (height + width) * 2f + 4 * oneFourthTotal - 8 * radius
        val progressVal = progress * totalLength / 100f

        // The border is filled clockwise, starting from the middle of the top edge;
        // every finished segment is drawn whole and the current one partially.
        if (progressVal <= leftRight) {
            drawTopEdge(canvas, progressVal)
        } else if (progressVal < leftRight + oneFourthTotal) {
            drawTopEdge(canvas, leftRight)
            topRightRect.set(
                width - 2 * radius - inset,
                inset,
                width - inset,
                inset + 2 * radius
            )
            // The sweep reduces to 90° × (distance into the arc / arc length), so halfway through
            // the arc draws 45°.
            canvas.drawArc(
                topRightRect,
                -90f,
                90 * (1 - (oneFourthTotal - (progressVal - leftRight)) / oneFourthTotal),
                false,
                trackPaint
            )
        } else if (progressVal < leftRight + oneFourthTotal + upDown) {
            drawTopEdge(canvas, leftRight)
            drawTopRightCorner(canvas)
            // The end y reduces to distance into the right edge + radius - inset, so the line
            // grows downward from the end of the arc.
            canvas.drawLine(
                width - inset,
                radius + inset,
                width - inset,
                (1 - (upDown - (progressVal - leftRight - oneFourthTotal)) / upDown) * upDown + radius - inset,
                trackPaint
            )
        } else if (progressVal < leftRight + 2 * oneFourthTotal + upDown) {
            drawTopEdge(canvas, leftRight)
            drawTopRightCorner(canvas)
            drawRightEdge(canvas)
            bottomRightRect.set(
                width - 2 * radius - inset,
                height - 2 * radius - inset,
                width - inset,
                height - inset
            )
            // Same proportional sweep as the first arc, starting at 3 o'clock.
            canvas.drawArc(
                bottomRightRect,
                0f,
                90f * (1 - (oneFourthTotal - (progressVal - leftRight - oneFourthTotal - upDown)) / oneFourthTotal),
                false,
                trackPaint
            )
        } else if (progressVal < 3 * leftRight + 2 * oneFourthTotal + upDown) {
            drawTopEdge(canvas, leftRight)
            drawTopRightCorner(canvas)
            drawRightEdge(canvas)
            drawBottomRightCorner(canvas)
            // The bottom segment is 2 × leftRight long (width - 2 × radius). The start x reduces
            // to (2 × leftRight - distance) + radius + inset, so the line grows leftward from the
            // bottom-right arc.
            canvas.drawLine(
                (2 * leftRight - (progressVal - leftRight - 2 * oneFourthTotal - upDown)) / (2 * leftRight) * (width - 2 * radius) + (radius + inset),
                height - inset,
                width - radius - inset,
                height - inset,
                trackPaint
            )
        } else if (progressVal < 3 * leftRight + 3 * oneFourthTotal + upDown) {
            drawTopEdge(canvas, leftRight)
            drawTopRightCorner(canvas)
            drawRightEdge(canvas)
            drawBottomRightCorner(canvas)
            drawBottomEdge(canvas)
            topLeftRect.set(
                inset,
                height - 2 * radius - inset,
                inset + 2 * radius,
                height - inset
            )
            // Arc on the bottom-left corner, growing from 6 o'clock toward 9 o'clock.
            canvas.drawArc(
                topLeftRect,
                -270f,
                90f * (1 - (oneFourthTotal - (progressVal - 3 * leftRight - 2 * oneFourthTotal - upDown)) / oneFourthTotal),
                false,
                trackPaint
            )
        } else if (progressVal < 3 * leftRight + 3 * oneFourthTotal + 2 * upDown) {
            drawTopEdge(canvas, leftRight)
            drawTopRightCorner(canvas)
            drawRightEdge(canvas)
            drawBottomRightCorner(canvas)
            drawBottomEdge(canvas)
            drawTopLeftCorner(canvas)
            // The top y reduces to (upDown - distance) + radius, so the left edge grows upward
            // from the bottom.
            canvas.drawLine(
                inset,
                (upDown - (progressVal - 3 * leftRight - 3 * oneFourthTotal - upDown)) / upDown * upDown + radius,
                inset,
                height - radius - inset,
                trackPaint
            )
        } else if (progressVal < 3 * leftRight + 4 * oneFourthTotal + 2 * upDown) {
            drawTopEdge(canvas, leftRight)
            drawTopRightCorner(canvas)
            drawRightEdge(canvas)
            drawBottomRightCorner(canvas)
            drawBottomEdge(canvas)
            drawTopLeftCorner(canvas)
            canvas.drawLine(inset, radius + inset, inset, height - radius - inset, trackPaint)
            // This rectangle sits in the top-left corner; the arc starts at 180° (9 o'clock) and
            // sweeps toward 12 o'clock.
            bottomLeftRect.set(inset, inset, inset + 2 * radius, inset + 2 * radius)
            canvas.drawArc(
                bottomLeftRect,
                180f,
                90f * (1 - (oneFourthTotal - (progressVal - 3 * leftRight - 3 * oneFourthTotal - 2 * upDown)) / oneFourthTotal),
                false,
                trackPaint
            )
        } else {
            // Distance already travelled along the left half of the top edge, past the top-left
            // arc.
            var progressLeftoverFlat =
                progressVal - 3 * leftRight - 4 * oneFourthTotal - 2 * upDown
            drawTopEdge(canvas, leftRight)
            drawTopRightCorner(canvas)
            drawRightEdge(canvas)
            drawBottomRightCorner(canvas)
            drawBottomEdge(canvas)
            drawTopLeftCorner(canvas)
            canvas.drawLine(inset, radius + inset, inset, height - radius - inset, trackPaint)
            bottomLeftRect.set(inset, inset, inset + 2 * radius, inset + 2 * radius)
            canvas.drawArc(bottomLeftRect, 180f, 90f, false, trackPaint)
            // This reduces to the leftover itself. At progress 100 the leftover equals leftRight,
            // so the trace closes at the top centre.
            progressLeftoverFlat = (1 - (leftRight - progressLeftoverFlat) / leftRight) * leftRight
            canvas.drawLine(inset + radius, inset, progressLeftoverFlat + radius, inset, trackPaint)
        }
    }

    /**
     * The inset follows the stroke width so the path stays inside the bounds, and the padding is
     * recomputed to keep children off the border.
     */
    fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
        baseStrokeWidth = strokeWidth
        inset = strokeWidth
        setPadding((inset / 2).roundToInt())
        progressPaint.strokeWidth = this.strokeWidth
        trackPaint.strokeWidth = baseStrokeWidth
    }

    /**
     * Read by every geometry step in onDraw, including totalLength.
     */
    fun setRadius(radius: Float) {
        this.radius = radius
    }
}
