/*
 * Custom view that fills a right-angled triangle spanning its bounds, with the right angle at the
 * top-right corner. The colour starts as a resource red. setColor replaces it directly, while
 * setDarkColor scales its RGB to 60%. Both then invalidate so that onDraw repaints.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import kotlin.math.roundToInt

class ZRightAngledTriangleView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(ctx, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    init {
        paint.color = ContextCompat.getColor(ctx, R.color.sushi_red_500)
        paint.style = Paint.Style.FILL
    }

    /**
     * Fills the triangle with the given colour darkened to 60% of its RGB values.
     */
    fun setDarkColor(color : Int) {
        val alpha: Int = Color.alpha(color)
        val red: Int = (Color.red(color) * 0.6f).roundToInt()
        val green: Int = (Color.green(color) * 0.6f).roundToInt()
        val blue: Int = (Color.blue(color) * 0.6f).roundToInt()
        // Alpha is kept unchanged. For example, red 200, green 100 and blue 0 become 120, 60 and
        // 0.
        paint.color = Color.argb(alpha, if (red > 255) 255 else red, if (green > 255) 255 else green, if (blue > 255) 255 else blue)
        invalidate()
    }

    /**
     * The current width and height are read on every draw, so the triangle follows any resize.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.apply {
            moveTo(0f, 0f)
            lineTo(width.toFloat(), 0f)
            lineTo(width.toFloat(), height.toFloat())
            lineTo(0f, 0f)
            close()
        }
        canvas.drawPath(path, paint)
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }
}
