/*
 * Models one ad campaign entry from the server: its id and name, header and date, creation notice,
 * stat snippet, status values, res_id and res_name values, and action buttons.
 */
package com.application.services.partner.ads.models.network.ads

import com.application.services.partner.data.model.common.SushiButtonConfigs
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Property names often differ from the JSON keys, so match them by the SerializedName value; for
 * example, "campaign_id" lands in vpAdsID and "ads_creation_notify" in adCreationStatusData. No
 * parameter has a default, so code must pass every one, and any key missing from the JSON is left
 * null.
 */
data class AdsCampaignData(
        @Expose @SerializedName("campaign_id") var vpAdsID: String? ,
        @Expose @SerializedName("name") var name: String? ,
        @Expose @SerializedName("campaign_header") var adsItemHeader: AdsItemHeader?,
        @Expose @SerializedName("campaign_date") var adsDate: AdsItemDate?,
        @Expose @SerializedName("ads_creation_notify") val adCreationStatusData: AdCreationStatusData?,
        @Expose @SerializedName("ad_stat_snippet") val adStatSnippet: AdStatSnippet?,
        @Expose @SerializedName("status") val campaignStatus: String?,
        @Expose @SerializedName("filter_status") val filterStatus: Int?,
        @Expose @SerializedName("product") val product : Int?,
        @Expose @SerializedName("category") val category : Int?,
        @Expose @SerializedName("res_id") val resid : Int?,
        @Expose @SerializedName("res_name") val resName : String?,
        @Expose @SerializedName("ads_status_buttons")var adStatusButtons : ArrayList<SushiButtonConfigs>?,
        @Expose @SerializedName("request_id") val requestId: String?,
        @Expose @SerializedName("request_type") val requestType: String?,
        @Expose @SerializedName("view_performance_deeplink") val viewPerformanceDeeplink: String?)
