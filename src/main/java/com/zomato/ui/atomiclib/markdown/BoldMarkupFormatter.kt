package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder
import java.util.regex.Pattern

/**
 * Font markup of the form <family-weight|text>. With no context to resolve the font, the markup
 * is replaced by its bare text.
 */
class BoldMarkupFormatter(val mode: Int) : SpanTransformer<SpannableStringBuilder> {

    override fun transform(t: SpannableStringBuilder): SpannableStringBuilder {
        val str = SpannableStringBuilder(t)
        val pattern = if (mode == MarkdownParser.Mode.CURLY_BRACES_MULTI) {
            Pattern.compile("(\\<)(.+?)(\\|)((.|\\n)+?)(\\>)")
        } else {
            Pattern.compile("(\\<)(.+?)(\\|)(.+?)(\\>)")
        }
        while (true) {
            val matcher = pattern.matcher(str)
            if (!matcher.find()) return str
            str.replace(matcher.start(), matcher.end(), str.subSequence(matcher.start(4), matcher.end(4)))
        }
    }

    companion object {
        /**
         * Splits the family and the weight of a font tag, such as "semibold-600".
         */
        @JvmField
        val hyphenRegex = Regex("-")
    }
}
