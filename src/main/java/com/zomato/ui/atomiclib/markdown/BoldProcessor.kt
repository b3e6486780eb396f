/*
 * Bolds a range of text with a StyleSpan for the ** tag, called by MarkdownParser when a ** pair
 * closes.
 */
package com.zomato.ui.atomiclib.markdown

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

class BoldProcessor(
    mode: Int
) : MarkdownProcessor {

    override val tag: String
        get() = "**"

    override fun applyStyle(
        builder: SpannableStringBuilder,
        start: Int,
        end: Int
    ): SpannableStringBuilder {

        // An empty or out-of-bounds range, e.g. start 3 and end 3, leaves the builder as it was.
        if (start < 0 || end > builder.length || start >= end) {
            return builder
        }

        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return builder
    }

}
