package com.zomato.ui.atomiclib.atom.staticviews

import android.graphics.drawable.Drawable
import com.zomato.sushilib.atoms.drawables.IconDrawable
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Builds the icon-font drawables that a [StaticTextView] shows next to its text.
 */
object IconDrawableHelper {

    /**
     * The [icon] glyph in [color]; a null [iconSize] takes the view's text size, so the icon
     * matches the text.
     */
    @JvmStatic
    fun createIconDrawable(view: StaticTextView, icon: String, iconSize: Int?, color: Int): Drawable {
        val size = iconSize?.let { ViewUtils2.resolveIconSize(it) } ?: view.textSize
        return IconDrawable.IconDrawableBuilder(view.context)
            .setText(icon)
            .setTextSize(size.toInt())
            .setColor(color)
            .build()
    }
}
