/*
 * Draws a rounded pill outline whose coloured stroke shrinks as progress grows. onMeasure rebuilds
 * outlinePath for the current size, starting at the top middle and running clockwise around ends
 * of radius half the height. onDraw clips to that outline and paints the full track. It then uses
 * pathMeasure to copy the first (1 - progress) of the outline's length into progressPath and
 * strokes it with progressPaint. setProgressPathColor changes only the progress stroke colour and
 * requests a redraw.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

class PathProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
) : FrameLayout(context, attrs, defStyle) {

    private var viewWidth = 0f
    private var viewHeight = 0f
    /**
     * Fraction of the outline already used up: 0 draws the whole progress stroke, 0.25 leaves
     * three quarters, 1 draws none.
     */
    var progress = 0f
    private lateinit var progressPaint: Paint
    private lateinit var trackPaint: Paint
    private lateinit var outlinePath: Path
    private lateinit var progressPath: Path
    private lateinit var pathMeasure: PathMeasure

    init {
        // A FrameLayout skips onDraw by default; without this the outline would never be painted.
        setWillNotDraw(false)
        init()
    }

    private fun init() {
        val defaultOutline =
            AppContextHolder.getDimension(R.dimen.sushi_spacing_nano)

        val compatColorTrack =
            AppContextHolder.getColor(R.color.color_background_primary)
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = AppContextHolder.getColor(R.color.sushi_green_500)
            style = Paint.Style.STROKE
            // Twice the spacing because onDraw clips to the outline, which cuts off the outer half
            // of a stroke centred on the path and leaves one spacing unit visible inside.
            strokeWidth = 2 * defaultOutline
            strokeCap = Paint.Cap.BUTT
        }
        outlinePath = Path()
        progressPath = Path()
        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = compatColorTrack
            style = Paint.Style.STROKE
            strokeWidth = 2 * defaultOutline
            strokeCap = Paint.Cap.BUTT
        }
        // Bound here to the still empty path; onDraw calls setPath each frame so it measures the
        // path that onMeasure built.
        pathMeasure = PathMeasure(outlinePath, false)
    }

    override fun onDraw(canvas: Canvas) {
        // Clipping first keeps both the children and the strokes inside the pill shape.
        canvas.clipPath(outlinePath)
        super.onDraw(canvas)

        canvas.drawPath(outlinePath, trackPaint)

        // Set the path measure with our specified path
        pathMeasure.setPath(outlinePath, false)

        val pathLength: Float = pathMeasure.getLength()
        // Calculate the length we want to draw
        val stop: Float = pathLength * (1 - progress)
        // Copy that part of the outline into the progress path
        pathMeasure.getSegment(0f, stop, progressPath, true)
        canvas.drawPath(progressPath, progressPaint)
        progressPath.reset()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
        // For a 200 x 40 view the radius is 20: the top edge runs from x 100 to 180, the right end
        // spans y 0 to 40 around x 200, and the bottom edge runs back to x 20, which is viewHeight
        // / 2 and so equals the radius.
        val defaultOutline = viewHeight / 2 // Corner radius: half the height
        // onMeasure can run several times, and without the reset each pass would add another
        // outline to the path.
        outlinePath.reset()
        outlinePath.moveTo(viewWidth / 2, 0f) // Move to top middle point

        // Top edge
        outlinePath.lineTo(viewWidth - defaultOutline, 0f)

        // Top-right corner
        outlinePath.cubicTo(
            viewWidth - (defaultOutline / 2),
            0f,
            viewWidth,
            defaultOutline / 2,
            viewWidth,
            defaultOutline
        )

        // Bottom-right corner
        outlinePath.cubicTo(
            viewWidth,
            defaultOutline + (defaultOutline / 2),
            viewWidth - (defaultOutline / 2),
            viewHeight,
            viewWidth - defaultOutline,
            viewHeight
        )

        // Bottom edge
        outlinePath.lineTo(viewHeight / 2, viewHeight)

        // Bottom-left corner
        outlinePath.cubicTo(
            defaultOutline / 2,
            viewHeight,
            0f,
            defaultOutline + (defaultOutline / 2),
            0f,
            defaultOutline
        )

        // Top-left corner
        outlinePath.cubicTo(0f, defaultOutline / 2, defaultOutline / 2, 0f, defaultOutline, 0f)

        // Closing adds the last top stretch from the top-left corner back to the start point, so
        // the measured length covers the whole loop.
        outlinePath.close()
    }

    fun setProgressPathColor(pathColor: Int?) {
        // A null colour leaves the current stroke colour unchanged and skips the redraw.
        pathColor?.let { colorInt ->
            progressPaint.color = colorInt
            invalidate()
        }

    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
