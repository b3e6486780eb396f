/*
 * Header data for the offer preview. Any non-null header makes the collector show the content
 * layout, and the toolbar shows pageTitle once the app bar collapses.
 */
package com.application.services.partner.offer.ui.offerpreviewv2

import com.application.services.partner.ui.snippet.model.ZMGradientConfig
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData

data class OfferPreviewHeaderState(
    val pageTitle: CharSequence? = null,
    val title: TextData? = null,
    val image: ImageData? = null,
    val gradientConfig: ZMGradientConfig? = null
)
