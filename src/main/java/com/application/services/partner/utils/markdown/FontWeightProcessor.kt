/*
 * Replaces each <spec|text> tag with its text and styles that text according to spec, written as
 * name-number. The name picks a font through TextConfig.fontResource. The number goes to
 * ResourceResolver.getDimensionSize and sets an absolute text size. A missing name becomes
 * "regular" and a missing or non-numeric number becomes 300. Each pass rescans a copy of the input
 * from the start until no tag is left.
 */
package com.application.services.partner.utils.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.ui.snippet.model.TextConfig
import com.application.services.partner.utils.ResourceResolver
import com.application.services.uikit.utils.AppContextHolder.getContext
import com.application.services.uikit.utils.spans.TypefaceSpan
import com.google.android.play.core.splitinstall.l0
import java.util.regex.Pattern

class FontWeightProcessor : MarkdownProcessor {

    companion object {
        /**
         * Group 2 is the spec and group 4 the text. A spec without a dash still matches.
         */
        private val fontWeightPattern =
            Pattern.compile("(\\<)(.+?)(\\|)(.+?)(\\>)", Pattern.DOTALL)
        private val separator = "-".toRegex()
    }

    override fun process(spannable: SpannableStringBuilder, viewType: Int): SpannableStringBuilder {
        val spn = SpannableStringBuilder(spannable)

        while (true) {
            val m = fontWeightPattern.matcher(spn)
            if (m.find()) {
                val weight = m.group(2)
                val indexes = try {
                    Pair(m.start(4), m.end(4))
                } catch (e: IllegalStateException) {
                    l0.J("MerchantLogger", "Error occured", e)
                    Pair(-1, -1)
                }
                val i1 = indexes.first
                val i2 = indexes.second

                if (i1 == -1 || i2 == -1) {
                    continue
                }

                val v = spn.subSequence(i1, i2)
                val weightArgs = weight?.split(separator)


                // For example, "bold-500" gives "bold" and 500, "bold" gives "bold" and 300, and
                // "bold-x" also gives 300 because toIntOrNull returns null.
                val fontName = weightArgs?.getOrNull(0) ?: "regular"
                val fontWeight = weightArgs?.getOrNull(1)?.toIntOrNull() ?: 300

                spn.replace(m.start(), m.end(), v)

                // The result is truncated to a whole number, and AbsoluteSizeSpan built from a
                // single int reads it as pixels.
                val fontSpanSize = ResourceResolver.getDimensionSize(fontWeight).toInt()
                // m.start() is the tag's old start, which is where the text now begins, so both
                // spans cover exactly the text.
                spn.setSpan(
                    AbsoluteSizeSpan(fontSpanSize),
                    m.start(),
                    m.start() + v.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val fontRes = TextConfig.fontResource(fontName)

                val typeFace = ResourcesCompat.getFont(getContext(),fontRes)
                spn.setSpan(
                    TypefaceSpan(typeFace),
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
