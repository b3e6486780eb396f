/*
 * Carries a campaign status summary parsed by Gson: title, clickable action, ad detail list and
 * button configs.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.partner.ads.models.network.ads.DetailInfo
import com.application.services.partner.data.model.common.SushiButtonConfigs
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent JSON keys
 * stay null.
 */
data class AdsCampaignStatusSummaryData(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("clickable_action")
    val clickableInfo: AdsBillingClickableInfo? = null,
    @Expose
    @SerializedName("ads_details")
    val adDetails: List<DetailInfo>? = null,
    @Expose
    @SerializedName("action_buttons")
    val actionButtions: List<SushiButtonConfigs>? = null
)
