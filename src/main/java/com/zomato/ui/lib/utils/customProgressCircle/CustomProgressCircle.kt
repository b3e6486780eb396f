package com.zomato.ui.lib.utils.customProgressCircle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A ring that fills clockwise from the top in proportion to progress / max value, over a
 * background ring, with a short text (the circle's title) drawn in its centre.
 */
class CustomProgressCircle @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(ctx, attrs, defStyleAttr) {

    private var maxValue: Int = DEFAULT_MAX
    private var progress: Float = 0f
    private var circleText: String? = null

    private val ringWidth = resources.getDimension(R.dimen.sushi_spacing_micro)
    private val arcBounds = RectF()

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.LTGRAY
    }

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.RED
    }

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = resources.getDimension(R.dimen.sushi_textsize_300)
        color = Color.BLACK
    }

    fun setProgressBarColour(color: Int) {
        barPaint.color = color
        invalidate()
    }

    fun setProgressBGColour(color: Int) {
        bgPaint.color = color
        invalidate()
    }

    /**
     * Shows the title's text in the centre, in its own colour when it carries one.
     */
    fun setCircleTextData(textData: TextData2) {
        circleText = textData.text
        ViewUtils2.resolveColorData(context, textData.color)?.let { textPaint.color = it }
        invalidate()
    }

    fun setMaxValue(max: Int) {
        maxValue = max
        invalidate()
    }

    fun setProgress(value: Float) {
        progress = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = ringWidth / 2
        arcBounds.set(
            paddingLeft + inset,
            paddingTop + inset,
            width - paddingRight - inset,
            height - paddingBottom - inset
        )
        canvas.drawOval(arcBounds, bgPaint)
        // A max of zero or less draws an empty ring; progress beyond the max draws a full one.
        val fraction = if (maxValue > 0) (progress / maxValue).coerceIn(0f, 1f) else 0f
        canvas.drawArc(arcBounds, START_ANGLE, FULL_SWEEP * fraction, false, barPaint)
        circleText?.let {
            val baseline = arcBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(it, arcBounds.centerX(), baseline, textPaint)
        }
    }

    companion object {
        const val DEFAULT_MAX = 100
        private const val START_ANGLE = -90f
        private const val FULL_SWEEP = 360f
    }
}
