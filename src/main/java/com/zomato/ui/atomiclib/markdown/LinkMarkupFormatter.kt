package com.zomato.ui.atomiclib.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import java.util.regex.Pattern

/**
 * Turns markup of the form [text](url) into the bare text linked to the url. The builder is
 * changed in place, so the caller keeps using the same instance.
 */
class LinkMarkupFormatter(val mode: Int) {

    fun formatLinks(builder: SpannableStringBuilder): SpannableStringBuilder {
        // Each pass replaces the first match and then searches again on the shortened text.
        while (true) {
            val matcher = Pattern.compile(LINK_MARKUP_PATTERN).matcher(builder)
            if (!matcher.find()) {
                return builder
            }
            val text = builder.subSequence(matcher.start(1), matcher.end(1))
            val url = matcher.group(2).orEmpty()
            val start = matcher.start()
            // The span is set after the replace, at the start of the match, over the bare text.
            builder.replace(start, matcher.end(), text)
            builder.setSpan(URLSpan(url), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    companion object {
        private const val LINK_MARKUP_PATTERN = "\\[([^\\[\\]]+)\\]\\(([^()\\s]+)\\)"
    }
}
