/*
 * Gson model for the data block of a preview response, grouping a contract, a discard button, a
 * banner, a title and a confirm flag.
 */
package com.application.services.partner.promos.models.network.preview

import com.application.services.partner.promos.models.network.createpromos.Banner
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key stays null; layoutInfo is a list of lists of
 * PreviewInput.
 */
data class Data(
    @Expose @SerializedName("campaign_contract")
    val campaignContract: CampaignContract? = null,
    @Expose @SerializedName("discard_button")
    val discardButton: DiscardButton? = null,
    @Expose @SerializedName("banner_data")
    val bannerData: Banner? = null,
    @Expose @SerializedName("layout_info")
    val layoutInfo: List<List<PreviewInput>>? = null,
    @Expose @SerializedName("title")
    val title: String? = null,
    @Expose @SerializedName("is_confirm_enabled")
    val isConfirmEnabled: Boolean? = null
)
