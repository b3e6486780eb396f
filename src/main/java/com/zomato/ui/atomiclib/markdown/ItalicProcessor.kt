package com.zomato.ui.atomiclib.markdown

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Makes the text between a pair of underscores italic.
 */
class ItalicProcessor(
    @Suppress("UNUSED_PARAMETER") mode: Int
) : MarkdownProcessor {

    override val tag: String
        get() = "_"

    override fun applyStyle(builder: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder {
        if (start < 0 || end > builder.length || start >= end) {
            return builder
        }
        builder.setSpan(StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
