package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The small pointer of a payment snippet: a triangle with its apex at the top centre and its base
 * along the bottom edge, filled with one colour and outlined on its two slanted sides with another,
 * so it joins the container below it without a line across the base.
 */
class PaymentTriangleView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(ctx, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPath = Path()
    private val borderPath = Path()

    /**
     * Sets the fill colour, the border colour and the border width in pixels, then redraws.
     */
    fun setColor(fillColor: Int, borderColor: Int, strokeWidth: Int) {
        fillPaint.color = fillColor
        borderPaint.color = borderColor
        borderPaint.strokeWidth = strokeWidth.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        fillPath.reset()
        fillPath.moveTo(0f, h)
        fillPath.lineTo(w / 2, 0f)
        fillPath.lineTo(w, h)
        fillPath.close()
        canvas.drawPath(fillPath, fillPaint)
        borderPath.reset()
        borderPath.moveTo(0f, h)
        borderPath.lineTo(w / 2, 0f)
        borderPath.lineTo(w, h)
        canvas.drawPath(borderPath, borderPaint)
    }
}
