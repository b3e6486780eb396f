package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.math.cos
import kotlin.math.sin

/**
 * A row of five stars filled up to the rating's value (a fractional value fills part of a star),
 * in the data's star colour over its unfilled colour. The star size follows the size type (the
 * data's size, else the one given at construction): SIZE_100 and other small types use the small
 * star dimension.
 */
class StarsRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val dimenConfig: String? = RATING_DIMEN_TYPES.SIZE_100
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val unfilledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val starPath = Path()

    private var rating = 0f
    private var starSize = resources.getDimensionPixelSize(R.dimen.star_icon_100)
    private val starSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)

    init {
        filledPaint.color = ContextCompat.getColor(context, R.color.sushi_green_500)
        unfilledPaint.color = ContextCompat.getColor(context, R.color.sushi_grey_300)
    }

    fun setRatingData(data: RatingData?) {
        rating = (data?.value ?: 0.0).toFloat().coerceIn(0f, STAR_COUNT.toFloat())
        filledPaint.color = ViewUtils2.resolveColorData(context, data?.starColor)
            ?: ContextCompat.getColor(context, R.color.sushi_green_500)
        unfilledPaint.color = ViewUtils2.resolveColorData(context, data?.starUnfilledColor)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
        starSize = resources.getDimensionPixelSize(
            if ((data?.size ?: dimenConfig) == RATING_DIMEN_TYPES.SIZE_200) R.dimen.size_24 else R.dimen.star_icon_100
        )
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing + paddingLeft + paddingRight
        val height = starSize + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until STAR_COUNT) {
            val left = paddingLeft + i * (starSize + starSpacing).toFloat()
            buildStar(left, paddingTop.toFloat(), starSize.toFloat())
            canvas.drawPath(starPath, unfilledPaint)
            val fill = (rating - i).coerceIn(0f, 1f)
            if (fill > 0f) {
                canvas.save()
                canvas.clipRect(left, paddingTop.toFloat(), left + starSize * fill, paddingTop + starSize.toFloat())
                canvas.drawPath(starPath, filledPaint)
                canvas.restore()
            }
        }
    }

    /** A five-pointed star inscribed in the square at ([left], [top]) of side [size]. */
    private fun buildStar(left: Float, top: Float, size: Float) {
        starPath.reset()
        val cx = left + size / 2f
        val cy = top + size / 2f
        val outer = size / 2f
        val inner = outer * INNER_RADIUS_RATIO
        for (point in 0 until 10) {
            val radius = if (point % 2 == 0) outer else inner
            val angle = Math.toRadians(-90.0 + point * 36.0)
            val x = cx + (radius * cos(angle)).toFloat()
            val y = cy + (radius * sin(angle)).toFloat()
            if (point == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }

    companion object {
        private const val STAR_COUNT = 5
        private const val INNER_RADIUS_RATIO = 0.4f
    }
}
