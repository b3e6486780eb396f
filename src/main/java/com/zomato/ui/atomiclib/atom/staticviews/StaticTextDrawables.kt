/*
 * Builds an IconDrawable showing the text, using the view's text color and 90% of its text size
 * (e.g. 40 gives 36) when color or size is null.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import com.zomato.sushilib.atoms.drawables.IconDrawable

fun buildTextDrawable(
    view: StaticTextView, text: String, size: Int?, color: Int?): IconDrawable {
    val builder = IconDrawable.IconDrawableBuilder(view.context)
    builder.setText(text)
    val resolvedColor = color ?: view.textColor
    builder.drawable.setColor(resolvedColor)
    val resolvedSize = size ?: (view.textSize * 0.9).toInt()
    builder.setTextSize(resolvedSize)
    return builder.drawable
}
