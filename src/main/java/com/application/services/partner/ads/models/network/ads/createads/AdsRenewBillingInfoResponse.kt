/*
 * Models the JSON behind the ad renewal billing page: page texts, an error toast, an offer banner,
 * snippets, button info, an optional dialog and billing request data read from "ad_creation_data".
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.offer.viewrenderer.OfferBannerData
import com.application.services.partner.ui.snippet.SnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsRenewBillingInfoResponse(
    @Expose @SerializedName("button_text")
    val buttonText: String?,
    @Expose @SerializedName("page_title")
    val pageTitle: String?,
    @Expose @SerializedName("page_subtitle")
    val pageSubTitle: String?,
    @Expose @SerializedName("error_toast")
    val errorToast: String?,
    @Expose @SerializedName("offer_banner")
    val offerBannerData: OfferBannerData?,
    @Expose @SerializedName("snippets")
    val snippets: List<SnippetData>?,
    @Expose @SerializedName("button_info")
    val buttonInfo: AdsBillingButtonInfo?,
    @Expose @SerializedName("dialog_data")
    val dialogData: DialogData? = null,
    @Expose @SerializedName("ad_creation_data")
    val preCompiledBillingRequestData: BillingRequestData? = null
) {
    /**
     * Passes every other field by position in constructor order, so any new or reordered
     * constructor parameter must also change here. The given list becomes the new object's
     * snippets without being copied.
     */
    fun withSnippets(snippets: ArrayList<SnippetData>) =
        AdsRenewBillingInfoResponse(
            this.buttonText,
            this.pageTitle,
            this.pageSubTitle,
            this.errorToast,
            this.offerBannerData,
            snippets,
            this.buttonInfo,
            this.dialogData,
            this.preCompiledBillingRequestData
        )
}
