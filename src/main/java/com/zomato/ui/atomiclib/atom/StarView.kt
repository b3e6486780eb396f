/*
 * Draws one five-pointed star that is filled in yellow from the left. onDraw paints a white body
 * and a grey outline unless fillFraction is 1, then a yellow copy clipped to fillFraction of the
 * star's width unless it is 0. drawStar rebuilds each path from the view's smaller side every
 * time, so a size change only needs a redraw. rating moves the inner vertices outward by that many
 * pixels.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

class StarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Pixel offset that pushes the four side inner vertices outward along their 18° and 54°
     * directions and the bottom inner vertex straight down. A value of 0 gives the plain geometry.
     */
    var rating: Float = 0f
    /**
     * Share of the star's width, measured from the left, that is drawn in yellow. Exactly 0 skips
     * the filled layer and exactly 1 skips the white and grey layers.
     */
    var fillFraction: Double = 0.0
    var greyColor: Int = 0
    var whiteColor: Int = 0
    var yellowColor: Int = 0
    val backgroundPath = Path()
    val outlinePath = Path()
    val filledPath = Path()
    val outlinePaint: Paint
    val backgroundPaint: Paint
    val filledPaint: Paint
    val angle18 = Math.toRadians(18.0)
    val angle36 = Math.toRadians(36.0)
    val angle54 = Math.toRadians(54.0)
    val angle72 = Math.toRadians(72.0)
    /**
     * Both are fractions of the smaller side. innerRadiusRatio gives the padding added to every
     * point, and outerRadiusRatio sets the star's size.
     */
    val innerRadiusRatio = 0.1f
    val outerRadiusRatio = 0.31f

    init {
        greyColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
        whiteColor = ContextCompat.getColor(context, R.color.sushi_white)
        yellowColor = ContextCompat.getColor(context, R.color.sushi_yellow_600)
        val outlineStrokeWidth = resources.getDimensionPixelOffset(R.dimen.corner_stroke_one).toFloat()

        outlinePaint = Paint().also {
            it.style = Paint.Style.STROKE
            it.strokeWidth = outlineStrokeWidth
            it.color = greyColor
        }
        backgroundPaint = Paint().also {
            it.style = Paint.Style.FILL
            it.color = whiteColor
        }
        filledPaint = Paint().also {
            it.style = Paint.Style.FILL_AND_STROKE
            it.strokeWidth = outlineStrokeWidth
            it.color = yellowColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!fillFraction.equals(1.0)) {
            drawStar(backgroundPath, backgroundPaint, canvas, false)
            drawStar(outlinePath, outlinePaint, canvas, false)
        }

        // The filled star is drawn last because its clip stays on the canvas for the rest of this
        // draw.
        if (!fillFraction.equals(0.0)) {
            drawStar(filledPath, filledPaint, canvas, true)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Redraws at the new size, since drawStar reads width and height on each call.
        invalidate()
    }

    /**
     * The path is reset and traced again on every call, so it holds only the current star.
     */
    fun drawStar(path: Path, paint: Paint, canvas: Canvas?, clip: Boolean?) {
        // Worked example at size 100: innerRadius is 10, outerRadius 31, sideLength about 32.6 and
        // sideOffset about 10.1. So starWidth is about 85.3, and the star spans x from 10 to 95.3.
        val size = min(width, height).toFloat()
        val innerRadius = innerRadiusRatio * size
        val outerRadius = outerRadiusRatio * size
        val sideLength = (outerRadius / sin(angle72)).toFloat()
        val sideOffset = (outerRadius / tan(angle72)).toFloat()
        val edgeInset = (sideLength - sideLength * cos(angle36)).toFloat()
        val edgeRise = (sideLength * sin(angle36)).toFloat()
        val starWidth = sideLength * 2f + sideOffset * 2f
        val ratingSin54 = (rating * sin(angle54)).toFloat()
        val ratingCos54 = (rating * cos(angle54)).toFloat()
        val ratingSin18 = (rating * sin(angle18)).toFloat()
        val ratingCos18 = (rating * cos(angle18)).toFloat()

        val sidePointY = outerRadius + innerRadius
        val paddedSide = innerRadius + sideLength
        val upperLeftInnerX = paddedSide - ratingCos54
        val upperInnerY = outerRadius - ratingSin54 + innerRadius
        val upperRightInnerX = innerRadius + sideOffset * 2f + sideLength + ratingCos54
        val lowerInnerY = outerRadius + edgeRise + ratingSin18 + innerRadius
        val lowerRightInnerX = paddedSide + sideOffset * 2f + edgeInset + ratingCos18
        // starWidth times cos 18° is the star's height, about 81.2 at size 100, so the bottom
        // points sit near y 91.2.
        val bottomRightY = (starWidth * cos(angle18)).toFloat() + innerRadius
        val centerX = paddedSide + sideOffset
        val bottomInnerY = (starWidth * cos(angle18)).toFloat() - (sideLength * sin(angle36)).toFloat() + rating + innerRadius
        val bottomLeftX = centerX - (starWidth * sin(angle18)).toFloat()
        val bottomLeftY = (starWidth * cos(angle18)).toFloat() + innerRadius
        val lowerLeftInnerX = (sideLength * cos(angle36)).toFloat() + innerRadius - ratingCos18

        path.reset()
        path.moveTo(innerRadius, sidePointY)
        path.lineTo(upperLeftInnerX, upperInnerY)
        path.lineTo(innerRadius + sideOffset + sideLength, innerRadius)
        path.lineTo(upperRightInnerX, upperInnerY)
        path.lineTo(innerRadius + starWidth, sidePointY)
        path.lineTo(lowerRightInnerX, lowerInnerY)
        path.lineTo((starWidth * sin(angle18)).toFloat() + innerRadius + sideLength + sideOffset, bottomRightY)
        path.lineTo(centerX, bottomInnerY)
        path.lineTo(bottomLeftX, bottomLeftY)
        path.lineTo(lowerLeftInnerX, lowerInnerY)
        path.lineTo(innerRadius, sidePointY)
        // Revisiting the second vertex after returning to the start makes the stroke join at the
        // left point, instead of ending there with caps.
        path.lineTo(upperLeftInnerX, upperInnerY)

        if (clip == true) {
            if (!fillFraction.equals(1.0)) {
                // At fillFraction 0.5 and size 100 the clip ends near x 52.7, which is centerX, so
                // exactly half the star is yellow.
                canvas?.clipRect(RectF(0f, 0f, (starWidth * fillFraction).toFloat() + innerRadius, canvas.height.toFloat()))
            } else {
                // A full fill widens the clip by another innerRadius, so the stroke on the right
                // point is not cut off.
                canvas?.clipRect(RectF(0f, 0f, innerRadius * 2f + (starWidth * fillFraction).toFloat(), canvas.height.toFloat()))
            }
        }

        canvas?.drawPath(path, paint)
    }

}
