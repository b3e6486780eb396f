/*
 * Turns ^dl;text|link^dl; and (text|link) markup into plain text that carries a DeeplinkSpan,
 * holding this processor and the link, plus a sushi_blue_500 foreground colour. On every pass the
 * ^dl; form is tried first, and each pass rescans a copy of the input from the start until neither
 * pattern matches.
 */
package com.application.services.partner.utils.markdown

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import com.application.services.partner.R
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.uikit.utils.AppContextHolder.getContext
import com.google.android.play.core.splitinstall.l0
import java.lang.ref.WeakReference
import java.util.regex.Pattern

class DeeplinkProcessor(val deeplinkHandler: WeakReference<DeepLinkHandler>? = null) :
    MarkdownProcessor {

    companion object {
        /**
         * Neither pattern uses DOTALL, so a tag whose text or link crosses a line break is not
         * matched.
         */
        private val linkPattern = Pattern.compile("(\\()(.+?)(\\|)(.+?)(\\))")
        private val deeplinkPattern = Pattern.compile("(\\^dl;)(.+?)(\\|)(.+?)(\\^dl;)")
    }

    override fun process(spannable: SpannableStringBuilder, viewType: Int): SpannableStringBuilder {
        val spn = SpannableStringBuilder(spannable)
        while (true) {
            val m =
                if (deeplinkPattern.matcher(spn).find()) deeplinkPattern.matcher(spn).apply { find() } else if (linkPattern.matcher(
                        spn
                    ).find()
                ) {
                    linkPattern.matcher(spn).apply { find() }
                } else {
                    break
                }

            val indexes = try {
                Pair(m.start(2), m.end(2))
            } catch (e: IllegalStateException) {
                l0.J("MerchantLogger", "Error occured", e)
                Pair(-1, -1)
            }
            val i1 = indexes.first
            val i2 = indexes.second
            // The link is read from group 4 before the tag is replaced.
            val link = m.group(4)

            if (i1 == -1 || i2 == -1) {
                continue
            }
            val v = spn.subSequence(i1, i2)

            // m.start() still gives the old tag start, which is where the text now begins, so both
            // spans cover exactly the text.
            spn.replace(m.start(), m.end(), v)
            spn.setSpan(
                DeeplinkSpan(this, link),
                m.start(),
                m.start() + v.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spn.setSpan(
                ForegroundColorSpan(
                    getContext().getResources()
                        .getColor(R.color.sushi_blue_500, getContext().getTheme())
                ), m.start(), m.start() + v.length, SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spn
    }
}
