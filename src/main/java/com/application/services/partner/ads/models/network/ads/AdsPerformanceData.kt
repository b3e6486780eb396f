/*
 * Holds the ads performance page payload: a header, the metric groups from perf_detail_info,
 * placeholder AdsPerfInfo cards under dummy_values and an OfferInfoData block. Every field is
 * nullable, so an absent key comes back as null.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * perfDetailInfo is declared in the class body, so the data class equals, hashCode and copy ignore
 * it; it returns the adsCampaignInfo list itself.
 */
data class AdsPerformanceData(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("updated_on")
    @Expose
    val updatedOn: String?,

    @SerializedName("show_tabs")
    @Expose
    val showTabs: Boolean?,

    @SerializedName("perf_header")
    @Expose
    val perfHeader: AdsPerfHeaderInfo?,
    @SerializedName("perf_detail_info")
    @Expose
    val adsCampaignInfo: List<AdsPerfDetailInfo>?,

    @SerializedName("dummy_values")
    @Expose
    val dummyPerfInfos: List<AdsPerfInfo>?,

    @SerializedName("offers_info_data")
    @Expose
    val offerInfoData: OfferInfoData?,
) {
    /** The metric groups ("perf_detail_info") under the name the curators read. */
    val perfDetailInfo: List<AdsPerfDetailInfo>?
        get() = adsCampaignInfo
}
