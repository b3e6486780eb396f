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
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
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
     * [setColor] under the name the text box's icon uses.
     */
    fun setIconColor(color: Int) = setColor(color)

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

        private val builderContext: Context = context

        /** The glyph colour from a colour resource. */
        fun setColorRes(@ColorRes colorRes: Int): IconDrawableBuilder = setColor(ContextCompat.getColor(builderContext, colorRes))

        /** The glyph size from a dimen resource. */
        fun setSizeRes(@DimenRes sizeRes: Int): IconDrawableBuilder = setTextSize(builderContext.resources.getDimensionPixelSize(sizeRes))

        /** The glyph size in pixels. */
        fun setSize(size: Int): IconDrawableBuilder = setTextSize(size)

        /** The drawable being built (the same one build() returns). */
        val iconDrawable: IconDrawable
            get() = drawable

        /** The glyph (as [setText]), under the names the rider rows use. */
        fun icon(text: String?): IconDrawableBuilder = setText(text)

        fun setIcon(text: String?): IconDrawableBuilder = setText(text)

        /** The glyph size from a dimen resource ([setSizeRes]), as the variants sheet's close icon sets it. */
        fun setIconSize(@DimenRes sizeRes: Int): IconDrawableBuilder = setSizeRes(sizeRes)

        /** The glyph colour (a colour value). */
        fun color(color: Int): IconDrawableBuilder = setColor(color)

        /** The glyph size in pixels. */
        fun size(size: Int): IconDrawableBuilder = setTextSize(size)
    }

    /**
     * Builds an [IconDrawable] from a context, taking the glyph, colour and size either as values or as
     * resource ids; [drawable] is the one being built.
     */
    open class Builder(private val context: Context) {
        val drawable: IconDrawable = IconDrawable(context)

        val iconDrawable: IconDrawable
            get() = drawable

        fun icon(text: String?): Builder = apply { drawable.setIcon(text) }

        fun icon(@StringRes textRes: Int): Builder = icon(context.getString(textRes))

        fun iconText(text: String?): Builder = icon(text)

        fun iconic(text: String?): Builder = icon(text)

        fun iconChar(text: String?): Builder = icon(text)

        fun setIcon(text: String?): Builder = icon(text)

        fun setIconText(text: String?): Builder = icon(text)

        fun setIconCode(text: String?): Builder = icon(text)

        /** The glyph, under the name the reporting header's button icon uses. */
        fun setUrl(text: String?): Builder = icon(text)

        fun iconColor(@ColorInt color: Int): Builder = apply { drawable.setColor(color) }

        fun color(@ColorRes colorRes: Int): Builder = iconColor(ContextCompat.getColor(context, colorRes))

        fun colorRes(@ColorRes colorRes: Int): Builder = color(colorRes)

        fun setColorRes(@ColorRes colorRes: Int): Builder = color(colorRes)

        fun setColor(@ColorRes colorRes: Int): Builder = color(colorRes)

        fun sizePx(sizePx: Int): Builder = apply { drawable.setTextSize(sizePx) }

        fun textSize(sizePx: Int): Builder = sizePx(sizePx)

        fun iconSizePx(sizePx: Int): Builder = sizePx(sizePx)

        fun setSize(sizePx: Int): Builder = sizePx(sizePx)

        fun setIconSize(sizePx: Int): Builder = sizePx(sizePx)

        fun setTextSize(sizePx: Int): Builder = sizePx(sizePx)

        fun size(@DimenRes sizeRes: Int): Builder = sizePx(context.resources.getDimensionPixelSize(sizeRes))

        fun iconSize(@DimenRes sizeRes: Int): Builder = size(sizeRes)

        fun setTextSizeRes(@DimenRes sizeRes: Int): Builder = size(sizeRes)

        fun setIconSizeRes(@DimenRes res: Int): Builder = size(res)

        fun setIconColorRes(@ColorRes res: Int): Builder = color(res)

        fun build(): IconDrawable = drawable
    }
}
