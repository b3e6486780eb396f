package com.application.services.partner.ads.models

import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.offer.viewrenderer.OfferBannerData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The renew billing page as its view model builds it: the page texts, the offer banner, the curated
 * rows, the confirm button's title, the dialog to show once, the checkbox title and the billing
 * request the server pre-filled. The screen reads the same values under its own names (title,
 * subtitle, items, footer, dialog, billingData).
 */
data class AdsRenewBillingUI(
    val pageTitle: String?,
    val pageSubTitle: String?,
    val offerBanner: OfferBannerData?,
    val buttonTitle: String?,
    val dialogData: DialogData?,
    val snippetsRenderer: List<ListItem>?,
    val checkBoxTitle: String?,
    val adsCreationData: BillingRequestData?
) {
    val title: String
        get() = pageTitle.orEmpty()

    val subtitle: String?
        get() = pageSubTitle

    val items: List<ListItem>?
        get() = snippetsRenderer

    val footer: String?
        get() = buttonTitle

    val dialog: DialogData?
        get() = dialogData

    val billingData: BillingRequestData?
        get() = adsCreationData
}
