/*
 * Turns each *text* pair in a copy of the input into bold text by removing the asterisks and
 * laying a bold StyleSpan over what was between them. The loop rescans from the start after every
 * replacement, so pairs are handled left to right until none remain, and the builder passed in is
 * left unchanged.
 */
package com.application.services.partner.utils.markdown

import android.graphics.Typeface.BOLD
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import java.util.regex.Pattern

class BoldProcessor : MarkdownProcessor {

    companion object {
        /**
         * The lazy .+? makes "*a* and *b*" two matches rather than one, and DOTALL lets the bold
         * text run across line breaks.
         */
        private val pattern: Pattern =
            Pattern.compile("(\\*)(.+?)(\\*)", Pattern.DOTALL)
    }

    override fun process(spannable: SpannableStringBuilder, viewType: Int): SpannableStringBuilder {
        val spn = SpannableStringBuilder(spannable)
        // Handle *text*
        while (true) {
            val m = pattern.matcher(spn)
            if (m.find()) {
                val v = m.group(2)
                spn.replace(m.start(), m.end(), v)
                val bspan = StyleSpan(BOLD)
                // After the replace, m.start() still holds the old start of the tag, which is
                // where the inner text now begins, so the span covers exactly that text.
                spn.setSpan(
                    bspan,
                    m.start(),
                    m.start() + v.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                break
            }
        }

        return spn
    }
}
