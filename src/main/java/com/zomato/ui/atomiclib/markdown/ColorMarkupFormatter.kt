/*
 * Replaces each {colour|text} in a copy of the input with just the text, coloured by a
 * ForegroundColorSpan from the part before the bar parsed as hex. Each pass finds the first
 * remaining match, rewrites it and searches again, so n pieces of markup take n passes. With
 * CURLY_BRACES_MULTI the text may cross newlines; any other mode keeps a match within one line.
 */
package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.util.regex.Matcher
import java.util.regex.Pattern

class ColorMarkupFormatter(val mode: Int) :
    SpanTransformer<SpannableStringBuilder> {
    override fun transform(t: SpannableStringBuilder): SpannableStringBuilder {
        val str = SpannableStringBuilder(t)
        var matcher: Matcher
        var startColor = -1
        var endColor = -1
        var sequence: CharSequence

        while (true) {
            // A new matcher is built each pass because replace changed the text the last one ran
            // over.
            matcher = if (mode == MarkdownParser.Mode.CURLY_BRACES_MULTI) {
                Pattern.compile(COLOR_MARKUP_CURLY_MULTI_PATTERN).matcher(str)
            } else Pattern.compile(COLOR_MARKUP_CURLY_PATTERN).matcher(str)

            if (!matcher.find()) {
                return str
            }
            val tag = matcher.group(2)

            startColor = -1
            try {
                startColor = matcher.start(4)
                endColor = matcher.end(4)
            } catch (exception: IllegalStateException) {
                AtomicLibUtils.logException(exception)
                endColor = -1
            }

            if (startColor != -1 && endColor != -1) {
                sequence = str.subSequence(startColor, endColor)
                // The span uses the match start and the inner length, e.g. {#ff0000|Hi} at index 0
                // becomes Hi with a span from 0 to 2.
                str.replace(matcher.start(), matcher.end(), sequence)
                str.setSpan(
                    ForegroundColorSpan(ViewUtils2.parseHexColor(tag)),
                    matcher.start(),
                    matcher.start() + sequence.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    companion object {
        private const val COLOR_MARKUP_CURLY_PATTERN = "(\\{)(.+?)(\\|)(.+?)(\\})"
        private const val COLOR_MARKUP_CURLY_MULTI_PATTERN =
            "(\\{)(.+?)(\\|)((.|\\n)+?)(\\})"
    }
}
