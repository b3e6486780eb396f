/*
 * Models a campaign's summary block, made of a title, a list of detail rows, auto-renew data and
 * whether the block starts expanded.
 */
package com.application.services.partner.ads.models.network.ads

import com.application.services.partner.ads.models.network.ads.createads.AdsAutoRenewData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A missing is_expanded gives null, not false, so readers pick the default.
 */
data class AdsCampaignInfo(
    @Expose @SerializedName("details_list")
    val detailsList: List<DetailInfo>? = null,
    @Expose @SerializedName("auto_renew")
    val adsAutoRenewData: AdsAutoRenewData? = null,

    @Expose @SerializedName("is_expanded")
    val isExpanded: Boolean? = null,

    @Expose @SerializedName("title")
    val title: String? = null,
)
