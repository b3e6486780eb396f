package com.zomato.sushilib.utils.widgets

import android.widget.TextView
import com.zomato.sushilib.atoms.drawables.IconDrawable

/**
 * Icon font glyphs set as compound drawables of a text view.
 */
object IconDrawableHelper {

    /**
     * Sets the glyph [iconCode] at the end of [textView], [sizePx] pixels in [color]; an empty
     * code clears the end drawable.
     */
    @JvmStatic
    fun setEndIcon(textView: TextView, iconCode: String?, sizePx: Int, color: Int) {
        val drawables = textView.compoundDrawablesRelative
        val icon = if (iconCode.isNullOrEmpty()) null else IconDrawable.IconDrawableBuilder(textView.context)
            .setText(iconCode)
            .setTextSize(sizePx)
            .setColor(color)
            .build()
        textView.setCompoundDrawablesRelative(drawables[0], drawables[1], icon, drawables[3])
    }

    /**
     * Sets the glyph [iconCode] at the start of [textView], [sizePx] pixels in [color]; an empty
     * code clears the start drawable.
     */
    @JvmStatic
    fun setStartIcon(textView: TextView, iconCode: String?, sizePx: Int, color: Int) {
        val drawables = textView.compoundDrawablesRelative
        val icon = if (iconCode.isNullOrEmpty()) null else IconDrawable.IconDrawableBuilder(textView.context)
            .setText(iconCode)
            .setTextSize(sizePx)
            .setColor(color)
            .build()
        textView.setCompoundDrawablesRelative(icon, drawables[1], drawables[2], drawables[3])
    }
}
