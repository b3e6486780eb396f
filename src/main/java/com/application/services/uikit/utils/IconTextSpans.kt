package com.application.services.uikit.utils

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan

/**
 * [text] followed by [drawable] drawn inline, aligned by [verticalAlignment] (a
 * DynamicDrawableSpan.ALIGN_* value); without a drawable, the text alone.
 */
fun createIconText(text: CharSequence, drawable: Drawable?, verticalAlignment: Int): SpannableStringBuilder {
    val builder = SpannableStringBuilder(text)
    drawable ?: return builder
    if (drawable.bounds.isEmpty) drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val start = builder.length
    builder.append(" ")
    builder.setSpan(ImageSpan(drawable, verticalAlignment), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}
