package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan

/**
 * Appends [icon] to the text as an image span, aligned by [verticalAlignment] (an ImageSpan
 * alignment, e.g. ImageSpan.ALIGN_CENTER = 2); the icon is drawn at its intrinsic size.
 */
fun SpannableStringBuilder.addIconSpan(icon: Drawable, verticalAlignment: Int): SpannableStringBuilder {
    icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
    val start = length
    append(" ")
    setSpan(ImageSpan(icon, verticalAlignment), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/** The text followed by [icon] (see [addIconSpan]). */
fun String.toIconSpannable(icon: Drawable, verticalAlignment: Int): SpannableStringBuilder =
    SpannableStringBuilder(this).addIconSpan(icon, verticalAlignment)
