package com.application.services.uikit.utils

import android.text.style.DynamicDrawableSpan
import com.zomato.sushilib.atoms.drawables.IconDrawable

/**
 * Icon spans for texts, under the names the screens call: the same spans as ColorUtils.appendIcon
 * and ColorUtils.prependIcon.
 */
object SpanUtils {

    /** [text] with [icon] after it, centred on the text. */
    @JvmStatic
    fun appendIcon(text: CharSequence, icon: IconDrawable?): CharSequence =
        ColorUtils.appendIcon(text, icon, DynamicDrawableSpan.ALIGN_CENTER)

    /** [text] with [icon] after it, with the given DynamicDrawableSpan alignment. */
    @JvmStatic
    fun appendIconDrawable(text: CharSequence, icon: IconDrawable?, alignment: Int): CharSequence =
        ColorUtils.appendIcon(text, icon, alignment)

    /** [text] with [icon] before it, with the given DynamicDrawableSpan alignment. */
    @JvmStatic
    fun prependIconDrawable(text: CharSequence, icon: IconDrawable?, alignment: Int): CharSequence =
        ColorUtils.prependIcon(text, icon, alignment)
}

/** The text with [icon] before it, centred on the text (as the record button shows its mic). */
fun CharSequence.buildSpannable(icon: IconDrawable?): CharSequence =
    ColorUtils.prependIcon(this, icon, DynamicDrawableSpan.ALIGN_CENTER)
