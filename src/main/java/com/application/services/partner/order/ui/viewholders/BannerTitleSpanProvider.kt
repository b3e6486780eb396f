package com.application.services.partner.order.ui.viewholders

import com.application.services.partner.utils.markdown.MarkdownParser

/**
 * Styles the subtitle of the blurred order card's top banner: its markdown (bold and colour
 * markers) becomes spans, the same way the card's empty-state title is built.
 */
object BannerTitleSpanProvider {
    suspend operator fun invoke(text: CharSequence): CharSequence = MarkdownParser().parse(text)
}
