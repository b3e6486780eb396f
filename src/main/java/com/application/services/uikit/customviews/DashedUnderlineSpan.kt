/*
 * Replaces a run of text with the same text, drawn in the config colour, plus a dashed line just
 * under the baseline. The dashed paint is built once in init. getSize reserves the text width for
 * layout, and draw paints the text and then the dash.
 */
package com.application.services.uikit.customviews

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

class DashedUnderlineSpan(
    private val mSpan: String,
    private val underlineConfig: UnderlineConfig = UnderlineConfig(
        AppContextHolder.mContext.resources.getColor(
            R.color.textColorPrimary,
            AppContextHolder.mContext.theme
        ),
        AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_micro)
    )
) :
    ReplacementSpan() {

    private val paint = Paint()
    private var measured = false
    private var measuredWidth = 0F
    private val verticalOffset =
        AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_micro)

    init {
        paint.color = underlineConfig.color
        paint.style = Paint.Style.STROKE
        // Dash and gap use the same length, so the pattern alternates equal on and off segments.
        paint.pathEffect = DashPathEffect(floatArrayOf(underlineConfig.dashLength, underlineConfig.dashLength), 0F)
        paint.strokeWidth = underlineConfig.strokeWidth
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.color = underlineConfig.color
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        // The underline width is measured from mSpan once, with the first paint passed in, and
        // then cached. Later changes to text size therefore do not resize it.
        if (!measured) {
            measuredWidth = paint.measureText(mSpan)
            measured = true
        }
        val path = Path()
        path.moveTo(x, y.toFloat() + verticalOffset)
        path.lineTo(x + measuredWidth, y.toFloat() + verticalOffset)
        canvas.drawPath(path, this.paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Font metrics are left unchanged, so the line keeps its usual height. The float width is
        // truncated, so 41.7 becomes 41.
        val widthInt = paint.measureText(text, start, end)
        return widthInt.toInt()
    }
}
