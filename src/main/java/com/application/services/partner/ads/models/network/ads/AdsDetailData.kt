/*
 * Gson model for one ad's detail screen. It collects the header, the creation notice, clickable
 * billing info, the stat snippet, campaign info, performance data, chart trends, status buttons
 * and three optional action buttons, each under its JSON key. Fields declared var can be
 * reassigned after parsing. Fields declared val are set by Gson through reflection and stay fixed
 * afterwards. Every field is nullable, so any reader must handle a key the server omits.
 */
package com.application.services.partner.ads.models.network.ads

import com.application.services.partner.data.model.common.EmailObject
import com.application.services.partner.data.model.common.SushiButtonConfigs
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * startTime and endTime are raw Long values, and this class applies no unit or conversion to them.
 * adStatusButtons may arrive as null or as an empty list, and callers must treat both cases.
 */
data class AdsDetailData(

    @SerializedName("ads_id")
    @Expose
    var adsId: String?,

    @SerializedName("ads_header")
    @Expose
    var adsItemHeader: AdsItemHeader?,


    @SerializedName("ads_creation_notify")
    @Expose
    val adCreationStatusData: AdCreationStatusData?,

    @SerializedName("clickable_info")
    @Expose
    val clickableInfo: AdsBillingClickableInfo?,

    @SerializedName("ad_stat_snippet")
    @Expose
    val adStatSnippet: AdStatSnippet?,


    @SerializedName("support_email")
    @Expose
    var supportEmail: EmailObject?,

    @SerializedName("res_name")
    @Expose
    var resName: String?,

    @SerializedName("status")
    @Expose
    var status: String?,

    @SerializedName("ads_campaign_info")
    @Expose
    var adsCampaignInfo: AdsCampaignInfo?,

    @SerializedName("ads_performance")
    @Expose
    var adsPerformance: AdsPerformanceData?,

    @SerializedName("ads_chart_trends")
    @Expose
    var lineChartTrends: LineChartTrends?,

    @SerializedName("ads_status_buttons")
    @Expose
    var adStatusButtons : List<SushiButtonConfigs>?,

    @Expose
    @SerializedName("start_time")
    var startTime : Long?,

    @Expose
    @SerializedName("end_time")
    var endTime : Long?,

    @SerializedName("request_id")
    @Expose
    val requestId: String?,

    @SerializedName("request_type")
    @Expose
    val requestType: String?,

    @SerializedName("action_button")
    @Expose
    val actionButton: ZMButtonConfig?,

    @SerializedName("secondary_action_button")
    @Expose
    val secondaryActionButton: ZMButtonConfig?,

    @SerializedName("header_button")
    @Expose
    val headerButton : ZMButtonConfig?
)
