/*
 * Holds the markdown parser used for info-list text and a lazily built list holding one TitleVR.
 */
package com.application.services.partner.offer.ui.customoffer

import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TitleVR

class CustomOfferCurator(
    val markdownParser: MarkdownParser
) {
    val titleVrs by lazy { listOf(TitleVR(null)) }
}
