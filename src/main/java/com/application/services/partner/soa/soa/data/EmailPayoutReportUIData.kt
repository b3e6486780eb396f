/*
 * Holds the choices offered for an emailed payout report: DownloadFormat entries and
 * DownloadTypeData options, as two nullable lists.
 */
package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmailPayoutReportUIData(
    @SerializedName("download_formats")
    @Expose
    val downloadFormats: List<DownloadFormat>?,

    @SerializedName("types")
    @Expose
    val types: List<DownloadTypeData>?
)
