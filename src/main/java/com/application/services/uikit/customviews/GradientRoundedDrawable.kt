/*
 * Draws a rounded rectangle filled by a horizontal gradient that fades from the given color to
 * transparent across its width. The path and shader are rebuilt only in onBoundsChange, so nothing
 * is drawn before bounds are set, and draw just replays them.
 */
package com.application.services.uikit.customviews

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

class GradientRoundedDrawable(
    private val color: Int,
    private val cornerRadius: Float =
        AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_macro)
) : Drawable() {

    /**
     * The paint stays a solid color until a non-zero width installs the gradient shader.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = this@GradientRoundedDrawable.color
    }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Translucent, because the fill fades to transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Reset first, because each bounds change would otherwise add another rectangle to the
        // path.
        path.reset()
        val rectF = RectF(bounds)
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)

        val width = bounds.width()
        // At zero width the earlier shader or the solid color is kept. With a width of 200, full
        // color is at x 0 and transparent is at x 200.
        if (width > 0) {
            paint.shader = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                0f,
                intArrayOf(color, Color.TRANSPARENT),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }
    }
}
