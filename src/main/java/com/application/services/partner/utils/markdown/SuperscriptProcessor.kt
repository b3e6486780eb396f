/*
 * Turns text between two <sup> markers into that bare text with a superscript span. The loop
 * rescans from the start after each replacement and ends when no marker pair is left.
 */
package com.application.services.partner.utils.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.SuperscriptSpan
import java.util.regex.Pattern

class SuperscriptProcessor : MarkdownProcessor {
    companion object {
        /**
         * The same <sup> tag opens and closes a run, so a </sup> tag does not match.
         */
        val pattern: Pattern = Pattern.compile("(<sup>)(.+?)(<sup>)", Pattern.DOTALL)
    }

    override fun process(spannableString: SpannableStringBuilder, version: Int): SpannableStringBuilder {
        var modifiedString = SpannableStringBuilder(spannableString)
        while (true) {
            val underlineMatcher = pattern.matcher(modifiedString)
            if (!underlineMatcher.find()) break
            val modifiedTitle = underlineMatcher.group(2)
            if (modifiedTitle != null) {
                modifiedString.replace(underlineMatcher.start(), underlineMatcher.end(), modifiedTitle)
                val styleSpan = SuperscriptSpan()
                // For "x<sup>2<sup>" the match is 1..12, the text becomes "x2" and the span covers
                // 1..2.
                modifiedString.setSpan(
                    styleSpan,
                    underlineMatcher.start(),
                    underlineMatcher.start() + modifiedTitle.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return modifiedString
    }
}
