/*
 * Replaces each ^tltp;label|tip^tltp; block with its label alone, and makes the label a
 * ClickableTextSpan that shows the tip on tap. Like the other processors it loops over a copy and
 * rescans from the start after each replacement.
 */
package com.application.services.partner.utils.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.google.android.play.core.splitinstall.l0
import java.util.regex.Pattern

/**
 * Parses Markdown Tooltip Syntax and applies it to [SpannableStringBuilder].
 */
class TooltipProcessor : MarkdownProcessor {

    companion object {
        /**
         * Group 2 is the label, which ends at the first | after it. Group 4 is the tooltip text.
         * Both need at least one character.
         */
        val pattern: Pattern = Pattern.compile("(\\^tltp;)(.+?)(\\|)(.+?)(\\^tltp;)", Pattern.DOTALL)
    }

    override fun process(spannableString: SpannableStringBuilder, version: Int): SpannableStringBuilder {
        var modifiedString = SpannableStringBuilder(spannableString)
        while (true) {
            val tooltipMatcher = pattern.matcher(modifiedString)
            if (!tooltipMatcher.find()) {
                break
            }
            var tooltipStart: Int = -1
            var tooltipEnd: Int = -1
            try {
                tooltipStart = tooltipMatcher.start(2)
                tooltipEnd = tooltipMatcher.end(2)
            } catch (e: IllegalStateException) {
                l0.J("MerchantLogger", "Error occured", e)
            }

            val tooltipText = tooltipMatcher.group(4)
            if (tooltipStart == -1 || tooltipEnd == -1) {
                continue
            }
            // subSequence keeps any spans that earlier processors set on the label. The label is
            // copied before the replace overwrites that range.
            val clickableText = modifiedString.subSequence(tooltipStart, tooltipEnd)
            modifiedString.replace(tooltipMatcher.start(), tooltipMatcher.end(), clickableText)

            val clickableSpan = ClickableTextSpan(tooltipText)
            // For "Fee ^tltp;GST|Tax^tltp;" the match is 4..23, the text becomes "Fee GST" and the
            // span covers 4..7.
            modifiedString.setSpan(
                clickableSpan,
                tooltipMatcher.start(),
                tooltipMatcher.start() + clickableText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return modifiedString
    }
}
