/*
 * Groups past payout-cycle content read from JSON: a header, a list of PayoutCycleDetailsData
 * items, report UI data, an info message and SOAMetaData with the date limits.
 */
package com.application.services.partner.soa.soa.data

import com.application.services.partner.screens.generic.model.GenericSnippetHeader
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Property names differ from their keys here: emailPayoutReportUIData maps to
 * download_report_ui_data and metaData maps to meta.
 */
data class PastCycleData(
    @SerializedName("header_data")
    @Expose
    val headerData: GenericSnippetHeader?,

    @SerializedName("items")
    @Expose
    val items: List<PayoutCycleDetailsData>?,

    @SerializedName("download_report_ui_data")
    @Expose
    val emailPayoutReportUIData: EmailPayoutReportUIData?,

    @SerializedName("info_msg")
    @Expose
    val infoMsg: ZMTextConfig?,

    @SerializedName("meta")
    @Expose
    val metaData: SOAMetaData?
)
