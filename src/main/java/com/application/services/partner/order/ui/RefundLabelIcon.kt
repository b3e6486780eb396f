package com.application.services.partner.order.ui

import android.widget.TextView
import com.zomato.sushilib.atoms.drawables.IconDrawable

/**
 * The refund label's leading icon: the icon-font glyph [icon] drawn in [color] at [textSize] px as
 * the label's start drawable (the label's text is set after it).
 */
internal fun TextView.setTextWithReadMore(icon: CharSequence, color: Int, textSize: Float) {
    val drawable = IconDrawable.IconDrawableBuilder(context)
        .setText(icon.toString())
        .setColor(color)
        .setTextSize(textSize.toInt())
        .build()
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}
