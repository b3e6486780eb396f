package com.zomato.sushilib.atoms.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils

/**
 * Draws one glyph of the icon font, centred in a square of the text size.
 */
open class IconDrawable(context: Context) : Drawable() {

    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = ThemeUtils.getFontFromAttr(R.attr.fontFamilyIcon, context) ?: Typeface.DEFAULT
    }

    private var icon: String = ""
    private var size: Int = 0

    fun setIcon(text: String?) {
        icon = text.orEmpty()
        invalidateSelf()
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidateSelf()
    }

    /**
     * [setColor] under the name the icon builders' callers use.
     */
    fun a(color: Int) = setColor(color)

    /**
     * Size of the glyph and of the drawable's bounds, in pixels.
     */
    fun setTextSize(textSize: Int) {
        size = textSize
        paint.textSize = textSize.toFloat()
        setBounds(0, 0, textSize, textSize)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (icon.isEmpty()) return
        val b: Rect = bounds
        val textBounds = Rect()
        paint.getTextBounds(icon, 0, icon.length, textBounds)
        val y = b.exactCenterY() - textBounds.exactCenterY()
        canvas.drawText(icon, b.exactCenterX(), y, paint)
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Builds an [IconDrawable] step by step; [drawable] is the one being built.
     */
    open class IconDrawableBuilder(context: Context) {
        val drawable: IconDrawable = IconDrawable(context)

        fun setText(text: String?): IconDrawableBuilder {
            drawable.setIcon(text)
            return this
        }

        fun setTextSize(size: Int): IconDrawableBuilder {
            drawable.setTextSize(size)
            return this
        }

        fun setColor(color: Int): IconDrawableBuilder {
            drawable.setColor(color)
            return this
        }

        fun build(): IconDrawable = drawable
    }
}
