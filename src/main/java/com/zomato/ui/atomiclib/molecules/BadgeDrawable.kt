/*
 * Draws a text badge: a rounded rectangle filled with backgroundPaint with the text centred on it,
 * and the font size set from the drawable's bound height. The nested Builder creates the drawable
 * and styles both paints from theme attributes. It also reads padding and corner radius from
 * resources. Its setters return the builder so calls chain, and the caller takes the finished
 * drawable from its drawable field. Intrinsic width and height both come from size, which stays -1
 * until setSizeRes is called.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils

class BadgeDrawable : Drawable() {
    val textPaint: Paint = Paint()
    val backgroundPaint: Paint = Paint()
    var padding: Float = 0f
    var cornerRadius: Float = 0f
    /**
     * -1 is the Drawable convention for "no intrinsic size", returned by both intrinsic getters
     * until a size resource is applied.
     */
    var size = -1
    var text = ""

    override fun draw(canvas: Canvas) {
        // The font size equals the full bound height; the glyph box measured next is smaller, and
        // the leftover space is split evenly by the baseline maths below.
        textPaint.textSize = bounds.height().toFloat()
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)

        // Baseline that centres the glyph box vertically: with bound height 40, glyph height 28
        // and glyph bottom 6 (descent), centerY = 6 + 28 - 6 = 28, so the glyphs span 6..34.
        val centerY = (bounds.height() - textBounds.height()) / 2f + textBounds.height() - textBounds.bottom
        // The left and top edges are -padding, measured from the origin rather than bounds.left or
        // bounds.top, so the background reaches padding beyond the bound size on every side.
        canvas.drawRoundRect(-padding, -padding, bounds.right + padding, bounds.bottom + padding, cornerRadius, cornerRadius, backgroundPaint)
        // x is the horizontal middle of the bounds; the text centres there only because the
        // Builder sets Paint.Align.CENTER on textPaint.
        canvas.drawText(text, bounds.width() / 2f, centerY, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        // Only the text paint takes the alpha; the background keeps its own.
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        // Opacity is judged from the text alpha alone, with 255 and 0 as the only non-translucent
        // cases.
        return when(textPaint.alpha) {
            255 -> PixelFormat.OPAQUE
            0 -> PixelFormat.TRANSPARENT
            else -> PixelFormat.TRANSLUCENT
        }
    }

    override fun getIntrinsicWidth(): Int {
        return size
    }

    override fun getIntrinsicHeight(): Int {
        return size
    }

    class Builder(val context: Context) {
        val drawable = BadgeDrawable()

        init {
            drawable.textPaint.typeface = ThemeUtils.getFontFromAttr(R.attr.fontFamily, context)
            drawable.textPaint.textAlign = Paint.Align.CENTER
            drawable.textPaint.isUnderlineText = false
            drawable.textPaint.color = ThemeUtils.getColorFromAttr(R.attr.color_text_default, context)
            drawable.textPaint.isAntiAlias = true
            // bg paint
            drawable.backgroundPaint.textAlign = Paint.Align.CENTER
            drawable.backgroundPaint.isUnderlineText = false
            drawable.backgroundPaint.color = ThemeUtils.getColorFromAttr(android.R.attr.textColorSecondary, context)
            drawable.backgroundPaint.isAntiAlias = true
            // padding and corner radius
            drawable.padding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano).toFloat()
            drawable.cornerRadius = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano).toFloat()
        }

        /** The badge's text (a count). */
        fun setText(text: String) = apply { drawable.text = text }

        /** The badge's size (width and height) from the dimension resource [sizeRes]. */
        fun setSizeRes(sizeRes: Int) = apply { drawable.size = context.resources.getDimensionPixelSize(sizeRes) }

        fun setTextColor(color: Int) = apply { drawable.textPaint.color = color }

        fun setBackgroundColor(color: Int) = apply { drawable.backgroundPaint.color = color }

        fun setTextTypeface(typeface: Typeface?) = apply { drawable.textPaint.typeface = typeface }

    }
}
