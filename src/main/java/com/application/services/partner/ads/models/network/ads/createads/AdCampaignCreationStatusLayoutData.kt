/*
 * Holds the status page shown after an ad campaign is created, read from JSON by Gson using the
 * snake_case keys in each SerializedName; the nested ad_summary_info object becomes an
 * AdsCampaignStatusSummaryData.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdCampaignCreationStatusLayoutData(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("payment_status")
    val paymentStatus: String? = null,
    @Expose
    @SerializedName("redirect_deeplink")
    val redirectDeeplink: String?,
    @Expose
    @SerializedName("status_subtitle")
    val statusSubtitle: String? = null,
    @Expose
    @SerializedName("status_info_text")
    val statusInfoText: String? = null,
    @Expose
    @SerializedName("ad_summary_info")
    val statusSummaryDetail: AdsCampaignStatusSummaryData? = null
){
    override fun toString(): String {
        // The log label for redirectDeeplink is pendingRedirectDeeplink, so searches of these logs
        // must use that name.
        return "AdCampaignCreationStatusLayoutData(title=$title, paymentStatus=$paymentStatus, " +
            "pendingRedirectDeeplink=$redirectDeeplink, statusSubtitle=$statusSubtitle, " +
            "statusInfoText=$statusInfoText, statusSummaryDetail=$statusSummaryDetail)"
    }
}
