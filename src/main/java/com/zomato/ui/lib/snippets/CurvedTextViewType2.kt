package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R

/**
 * The curved backdrop of a text that starts with an image: square at the start, where the image
 * sits, and fully rounded at the end (a half circle of the view's height); mirrored in RTL.
 */
class CurvedTextViewType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.sushi_white)
    }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        val radius = minOf(h / 2f, w)
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        path.reset()
        if (rtl) {
            path.moveTo(w, 0f)
            path.lineTo(radius, 0f)
            path.arcTo(0f, 0f, 2 * radius, h, 270f, -180f, false)
            path.lineTo(w, h)
        } else {
            path.moveTo(0f, 0f)
            path.lineTo(w - radius, 0f)
            path.arcTo(w - 2 * radius, 0f, w, h, 270f, 180f, false)
            path.lineTo(0f, h)
        }
        path.close()
        canvas.drawPath(path, paint)
    }
}
