/*
 * Swaps each $name$ tag for the value OrderingStateAndCurlRecorder.iconFontGlyph returns for that
 * name. It then sets the wasabicons font and an IconFontCenterVerticalSpan over the first
 * character of that value. Each pass rescans a copy of the input from the start until no $...$
 * pair remains.
 */
package com.application.services.partner.utils.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder.getContext
import com.application.services.uikit.utils.spans.IconFontCenterVerticalSpan
import com.application.services.uikit.utils.spans.TypefaceSpan
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import java.util.regex.Pattern

class IconFontProcessor : MarkdownProcessor {
    companion object {
        /**
         * Lazy matching pairs the dollar signs in order, so "$a$ and $b$" yields a and then b.
         * DOTALL allows a pair to span lines.
         */
        private val iconPattern: Pattern = Pattern.compile("(\\$)(.+?)(\\$)", Pattern.DOTALL)
    }

    override fun process(spannable: SpannableStringBuilder, viewType: Int): SpannableStringBuilder {
        val spn = SpannableStringBuilder(spannable)

        while (true) {
            val m = iconPattern.matcher(spn)
            if (m.find()) {
                val icon = m.group(2)

                spn.replace(m.start(), m.end(), OrderingStateAndCurlRecorder.iconFontGlyph(icon))

                val typeFace = ResourcesCompat.getFont(getContext(), R.font.wasabicons)
                // Both spans cover one character starting at the tag's old start, which is where
                // the replacement now begins.
                spn.setSpan(
                    TypefaceSpan(typeFace),
                    m.start(),
                    m.start() + 1,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spn.setSpan(
                    IconFontCenterVerticalSpan(),
                    m.start(),
                    m.start() + 1,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                break
            }
        }

        return spn
    }
}
