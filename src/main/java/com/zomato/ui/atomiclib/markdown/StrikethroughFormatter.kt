package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan

/**
 * Strikes through the text between a pair of double tildes.
 */
class StrikethroughFormatter(
    @Suppress("UNUSED_PARAMETER") mode: Int
) : MarkdownProcessor {

    override val tag: String
        get() = "~~"

    override fun applyStyle(builder: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder {
        if (start < 0 || end > builder.length || start >= end) {
            return builder
        }
        builder.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
