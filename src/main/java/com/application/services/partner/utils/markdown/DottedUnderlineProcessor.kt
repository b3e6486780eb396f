/*
 * Replaces each <du>text<du> pair with its text and draws a DashedUnderlineSpan beneath it. The
 * dash length comes from a dimension resource. The colour is textColorPrimary, unless a
 * ForegroundColorSpan already lies over the inner text, in which case the first such span's colour
 * is used. Each pass rescans a copy of the input from the start until no pair is left.
 */
package com.application.services.partner.utils.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import com.application.services.partner.R
import com.application.services.uikit.customviews.DashedUnderlineSpan
import com.application.services.uikit.customviews.UnderlineConfig
import com.application.services.uikit.utils.AppContextHolder.getContext
import java.util.regex.Pattern

class DottedUnderlineProcessor : MarkdownProcessor {
    companion object {
        /**
         * DOTALL lets the underlined text run across line breaks, and the lazy .+? pairs the tags
         * in order.
         */
        private val underlinePattern: Pattern =
            Pattern.compile("(<du>)(.+?)(<du>)", Pattern.DOTALL)
    }

    /**
     * Built fresh on each access, so a colour set on one underline reaches no other span.
     */
    private val underlineStyle get() =
        UnderlineConfig(
            color = getContext().getResources()
                .getColor(R.color.textColorPrimary, getContext().getTheme()),
            dashLength = getContext().getResources().getDimension(R.dimen.sushi_spacing_micro),
        )

    override fun process(spannable: SpannableStringBuilder, viewType: Int): SpannableStringBuilder {
        val spn = SpannableStringBuilder(spannable)

        while (true) {
            val m = underlinePattern.matcher(spn)
            if (m.find()) {
                val v = m.group(2)
                if (v != null) {
                    val start = m.start()
                    // end is where the text stops once the tags are gone. For example,
                    // "<du>abc<du>" starting at 0 gives start 0 and end 3.
                    val end = start + v.length

                    val underlineConfig = underlineStyle
                    // Determine color
                    val colorSpan = spn.getSpans(
                        m.start(2),
                        m.end(2),
                        ForegroundColorSpan::class.java
                    ).firstOrNull()

                    // config is the same object as underlineConfig, so the colour set on it
                    // reaches the span built below.
                    val config = underlineConfig
                    colorSpan?.let {
                        // Copies the foreground colour of the first colour span in that range onto
                        // this underline's own config.
                        config.color = it.foregroundColor
                    }
                    spn.replace(start, m.end(), v)

                    // Apply the custom underline span
                    spn.setSpan(
                        DashedUnderlineSpan(
                            mSpan = v,
                            underlineConfig = underlineConfig
                        ),
                        start,
                        end,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                break
            }
        }

        return spn
    }
}
