/*
 * Draws a full-width separator strip whose edge is either a run of bezier waves ("zig_zag") or a
 * line with semicircular holes ("semi_circle"). setData stores the item and sets the fill colour.
 * onMeasure sizes the strip from that item and writes the size into bounds. onDraw then rebuilds
 * the shared path from bounds and fills it, so a draw before any measure works with an empty
 * rectangle. The item's position picks which edge, top or bottom, carries the pattern.
 */
package com.zomato.ui.lib.organisms.snippets.separatorSnippet

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.LineAndSemiCircleSeparatorData
import com.zomato.ui.atomiclib.data.image.ZigZagSeparatorData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class SeparatorSnippetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), DataBindable<SeparatorSnippetDataType2> {

    /**
     * Default horizontal distance of each zig-zag control point from its end point, used when the
     * data gives no radius.
     */
    private val bezierOffset = context.resources.getDimension(R.dimen.sushi_spacing_micro)
    /**
     * Width removed from the screen width in onMeasure when the item asks for an offset.
     */
    private val offsetWidth = ViewUtils.dimen(R.dimen.size_24, context)
    /**
     * Drawing area, written in onMeasure and read by both drawing methods.
     */
    private val bounds: Rect = Rect()
    /**
     * Default strip height, and also the default zig-zag wave width and height.
     */
    private val height = ViewUtils.dimen(R.dimen.size_12, context)

    private val path = Path()

    private val fillPaint = Paint()

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // FrameLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false)
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)
        // Renders through a software layer, on which clearPaint's CLEAR mode erases pixels to
        // transparent.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        clearPaint.isAntiAlias = true
    }

    /**
     * Rebuilds the path for the current config type and, for semi_circle, also erases the circles
     * on the canvas directly. Any other type leaves the path as it was.
     */
    private fun setBezierPath(canvas: Canvas) {
        if (snippetData?.config?.type == "semi_circle") {
            val data: LineAndSemiCircleSeparatorData? =
                snippetData?.config?.data as? LineAndSemiCircleSeparatorData
            val position = snippetData?.position
            // Radius and line length come from the data, converted with ViewUtils, or else fall
            // back to the mini spacing dimension.
            val radius =
                data?.radius?.let { ViewUtils.toPixelsFloat(it) } ?: resources.getDimension(R.dimen.sushi_spacing_mini)
            val circleWidth =
                data?.lineLength?.let { ViewUtils.toPixelsInt(it) } ?: ViewUtils.dimen(R.dimen.sushi_spacing_mini, context)
            val left = bounds.left.toFloat()
            val right = bounds.right.toFloat()
            val top = bounds.top.toFloat()
            val bottom = bounds.bottom.toFloat()
            path.reset()
            // BOTTOM outlines the rectangle so the circles sit on the bottom edge, while TOP or
            // any other position puts them on the top edge. Each circle is centred on that edge,
            // so only its half inside the strip is visible.
            if (position == SeparatorSnippetDataType2.SeparatorPosition.BOTTOM.value) {
                path.moveTo(left, bottom)
                path.lineTo(left, top)
                path.lineTo(right, top)
                path.lineTo(right, bottom)
                drawCircles(path, right, bottom, radius, circleWidth, canvas, position)
            } else {
                path.moveTo(left, top)
                path.lineTo(left, bottom)
                path.lineTo(right, bottom)
                path.lineTo(right, top)
                drawCircles(path, right, top, radius, circleWidth, canvas, position)
            }
            path.close()
        } else if (snippetData?.config?.type == "zig_zag") {
            val data: ZigZagSeparatorData? = snippetData?.config?.data as? ZigZagSeparatorData
            // TOP draws the waves upward from the bottom edge, and any other position draws them
            // downward from the top edge.
            val isTop = snippetData?.position == SeparatorSnippetDataType2.SeparatorPosition.TOP.value
            val right = bounds.right.toFloat()
            var bezierRadius = bezierOffset
            // Locals shadow the fields: width and height both start at the strip height, then data
            // may override both.
            var width = height
            var height = this.height
            if (isTop) {
                path.reset()
                data?.radius?.let { bezierRadius = ViewUtils.toPixelsFloat(it) }
                data?.width?.let { width = ViewUtils.toPixelsInt(it) }
                data?.height?.let { height = ViewUtils.toPixelsInt(it) }

                var left = bounds.left.toFloat()
                val bottom = bounds.bottom.toFloat()

                // Draws one wave per width pixels until left reaches the right edge; with width 12
                // and a 360 px strip that is 30 waves. Each open contour fills as if closed along
                // the baseline, giving a hump whose peak is height pixels from the edge.
                while (left < right) {
                    path.moveTo(left, bottom)
                    // Uses integer division, so a width of 13 puts mid at left + 6.
                    val mid = left + (width / 2)
                    val right = left + width
                    // The first curve climbs from the baseline to the peak at mid, with its
                    // control points set bezierRadius inward so the slope eases at both ends. The
                    // second curve mirrors it down to the next baseline point.
                    path.cubicTo(left + bezierRadius, bottom, mid - bezierRadius, bottom - height, mid, bottom - height)
                    path.cubicTo(left + (width / 2) + bezierRadius, bottom - height, right - bezierRadius, bottom, right, bottom)
                    left += width
                }
            } else {
                path.reset()
                data?.radius?.let { bezierRadius = ViewUtils.toPixelsFloat(it) }
                data?.width?.let { width = ViewUtils.toPixelsInt(it) }
                data?.height?.let { height = ViewUtils.toPixelsInt(it) }

                var left = bounds.left.toFloat()
                val top = bounds.top.toFloat()

                while (left < right) {
                    path.moveTo(left, top)
                    val mid = left + (width / 2)
                    val right = left + width
                    path.cubicTo(left + bezierRadius, top, mid - bezierRadius, top + height, mid, top + height)
                    path.cubicTo(left + (width / 2) + bezierRadius, top + height, right - bezierRadius, top, right, top)
                    left += width
                }
            }
        }
    }

    /**
     * Working leftwards from the right edge, adds repeated segments made of a straight line
     * circleWidth long followed by a circle centred on yPoint, and erases each circle from the
     * canvas with clearPaint right away.
     */
    fun drawCircles(
        path: Path,
        right: Float,
        yPoint: Float,
        radius: Float,
        circleWidth: Int,
        canvas: Canvas,
        position: String?,
    ) {
        var currentPositionX = right
        val circleWindowWidth = bounds.right - bounds.left
        // Number of line-plus-circle segments that fit the width; 20 when a segment has no size
        var circleWindow = (circleWidth + radius).toInt()
        if (circleWindow == 0) {
            circleWindow = 20
        } else {
            circleWindow = (circleWindowWidth / (circleWidth + radius)).toInt()
        }
        repeat(circleWindow) {
            path.moveTo(currentPositionX, yPoint)
            val currentLineRightPosition = currentPositionX - circleWidth
            path.lineTo(currentLineRightPosition, yPoint)
            val currentPositionXPlusCircleDiameter = currentLineRightPosition - radius
            path.addCircle(
                currentPositionXPlusCircleDiameter,
                yPoint,
                radius,
                if (position == SeparatorSnippetDataType2.SeparatorPosition.TOP.value) Path.Direction.CW else Path.Direction.CCW
            )
            canvas.drawCircle(
                /* cx = */ currentPositionXPlusCircleDiameter,
                /* cy = */ yPoint,
                /* radius = */ radius,
                /* paint = */ clearPaint,
            )
            // Steps left by one diameter plus the line, e.g. 16 px for radius 4 and circleWidth 8,
            // so the next line starts at the circle's left edge.
            currentPositionX -= (radius * 2) + circleWidth
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Path building also erases the circles, so it runs before drawPath; the fill then leaves
        // those areas untouched because of the circles' opposite winding.
        setBezierPath(canvas)
        canvas.drawPath(path, fillPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sHeight: Int
        var width: Int

        // semi_circle takes the item's own height; any other type takes the wave height when the
        // data is ZigZagSeparatorData. Each is converted to pixels, or else the default strip
        // height is used.
        if (snippetData?.config?.type == "semi_circle") {
            sHeight = snippetData?.height?.let { ViewUtils.toPixelsInt(it) } ?: height
        } else {
            val data: ZigZagSeparatorData? = snippetData?.config?.data as? ZigZagSeparatorData
            sHeight = data?.height?.let { ViewUtils.toPixelsInt(it) } ?: run { height }
        }
        // For example, a 1080 px screen with a 72 px offsetWidth gives 1008 when shouldAddOffset
        // is true, while a null item or a false flag keeps the full screen width.
        width = ViewUtils.getScreenWidth() - (snippetData?.let {
            if (it.shouldAddOffset == true) {
                offsetWidth
            } else {
                0
            }
        } ?: run {
            0
        })
        // Drawing reads these bounds, so they only change when a measure pass runs.
        bounds.set(0, 0, width, sHeight);
        // Both dimensions are forced with EXACTLY, ignoring the parent's measure specs.
        return super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(sHeight, MeasureSpec.EXACTLY));
    }

    var snippetData: SeparatorSnippetDataType2? = null
    override fun setData(data: SeparatorSnippetDataType2?) {
        // The item is stored before the null check, so a null item clears the drawing data but
        // keeps the previous fill colour.
        snippetData = data
        data ?: return
        // Falls back to the inset-intense surface colour token when bgColor does not resolve to a
        // colour.
        fillPaint.color = ViewUtils.getColorOrNull(context, data.bgColor) ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_INSET_INTENSE)
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
        fillPaint.strokeWidth = 3f
    }

}
