/*
 * Immutable footer description for the offer preview, with every part defaulting to null. The
 * collector shows the footer group whenever a footer object is present, even one whose parts are
 * all null.
 */
package com.application.services.partner.offer.ui.offerpreviewv2

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageData
import com.application.services.uikit.utils.TextData

data class OfferPreviewFooterState(
    val leftImage: ImageData? = null,
    val title: TextData? = null,
    val rightIcon: IconData? = null,
    val background: BgConfigData? = null,
    val clickAction: ClickAction? = null
)
