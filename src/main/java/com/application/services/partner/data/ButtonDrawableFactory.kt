/*
 * Builds a tinted icon-font drawable from optional button data. It returns null when the data or
 * its icon is missing, takes its color from textColor with the caller's default as fallback, and
 * sets the glyph text to the given size.
 */
package com.application.services.partner.data

import android.content.Context
import com.application.services.uikit.utils.ColorUtils
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.sushilib.atoms.drawables.IconDrawable

object ButtonDrawableFactory {
    @JvmStatic
    fun create(buttonData : ButtonData?, context: Context, size: Int, defaultColor: Int): IconDrawable? {


        // A missing icon yields no drawable, so callers must handle null even when they pass data.
        if (buttonData == null || buttonData.iconFont == null) {
            return null
        }

        val color = ColorUtils.parseColorOr(defaultColor, buttonData.textColor)
        val builder = IconDrawable.IconDrawableBuilder(context)
        // Falls back to the raw icon value when the converted one is blank.
        builder.setText(OrderingStateAndCurlRecorder.iconFontGlyph(buttonData.iconFont).takeIf { it.isBlank().not() } ?: buttonData.iconFont.orEmpty())
        builder.drawable.setColor(color)
        builder.setTextSize(size)

        return builder.drawable
    }
}
