/*
 * Italicises text between marker pairs, with viewType choosing the marker: 1 means %text%, 2 means
 * <i>text<i>, and any other value returns the copy unchanged. Each pass removes one pair and lays
 * an italic StyleSpan over what was inside it.
 */
package com.application.services.partner.utils.markdown

import android.graphics.Typeface.ITALIC
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import java.util.regex.Pattern

class ItalicProcessor : MarkdownProcessor {
    companion object {
        private val italicPattern: Pattern = Pattern.compile("(\\%)(.+?)(\\%)", Pattern.DOTALL)
        private val italicTagPattern: Pattern =
            Pattern.compile("(<i>)(.+?)(<i>)", Pattern.DOTALL)
    }

    override fun process(spannable: SpannableStringBuilder, viewType: Int): SpannableStringBuilder {
        // Handle %text% or <i>text<i>
        val spn = SpannableStringBuilder(spannable)
        var pattern: Pattern? = null
        when (viewType) {
            1 -> {
                pattern = italicPattern
            }

            2 -> {
                pattern = italicTagPattern
            }

            else -> {
                pattern = null
            }
        }

        while (true) {
            // With no pattern, m is null, find() is skipped and the loop ends at once.
            val m = if (pattern != null) pattern.matcher(spn) else null

            if (m?.find() == true) {
                val v = m.group(2)
                spn.replace(m.start(), m.end(), v)
                val bspan = StyleSpan(ITALIC)
                // m.start() is the pair's old start, which is where the inner text now begins
                // after the replace.
                spn.setSpan(bspan, m.start(), m.start() + v.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                break
            }
        }

        return spn
    }
}
