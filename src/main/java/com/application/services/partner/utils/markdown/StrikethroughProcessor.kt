/*
 * Turns each ~text~ pair into the bare text with a strikethrough span. Each loop pass rescans the
 * copy from the start, strips the first tilde pair and spans its inner text, until no pair is
 * left. The version argument is not read.
 */
package com.application.services.partner.utils.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import java.util.regex.Pattern

/**
 * Parses Markdown Strike Through Syntax and applies it to [SpannableStringBuilder].
 */
class StrikethroughProcessor : MarkdownProcessor {
    companion object {
        val pattern: Pattern = Pattern.compile("(\\~)(.+?)(\\~)", Pattern.DOTALL)
    }

    override fun process(spannableString: SpannableStringBuilder, version: Int): SpannableStringBuilder {
        // Edits a copy, so the builder passed in keeps its text.
        var modifiedString = SpannableStringBuilder(spannableString)
        while (true) {
            val underlineMatcher = pattern.matcher(modifiedString)

            if (!underlineMatcher.find()) {
                break
            }
            val modifiedTitle = underlineMatcher.group(2)
            modifiedString.replace(underlineMatcher.start(), underlineMatcher.end(), modifiedTitle)
            val styleSpan = StrikethroughSpan()

            // The match start stays where the inner text now begins. For "a ~bc~" the match is
            // 2..6, and after the replace "bc" sits at 2..4 and gets the span.
            modifiedString.setSpan(
                styleSpan,
                underlineMatcher.start(),
                underlineMatcher.start() + modifiedTitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return modifiedString
    }
}
