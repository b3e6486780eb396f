package com.google.android.play.core.appupdate

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.application.services.uikit.utils.ColorUtils

/**
 * The text coloured with [color] (a hex string; a blank or unparsable one leaves the text's own
 * colour) and, when [style] is given, in that Typeface style.
 */
fun buildSpannable(text: CharSequence, color: String, style: Int?): SpannableStringBuilder {
    val builder = SpannableStringBuilder(text)
    ColorUtils.parseColorOrNull(color)?.let {
        builder.setSpan(ForegroundColorSpan(it), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    style?.let { builder.setSpan(StyleSpan(it), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return builder
}
