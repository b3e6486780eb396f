package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson bypasses Kotlin constructors, so the null default on basicDetails applies only when built
 * from Kotlin code; parsed JSON without "basic_details" also leaves it null.
 */
data class  AdsItemHeader(
    @SerializedName("title")
    @Expose
    var title: String?,
    @SerializedName("basic_details")
    @Expose
    var basicDetails: List<DetailInfo>? = null,
    @SerializedName("status")
    @Expose
    var status: AdsStatus?,
    @SerializedName("extra_info")
    @Expose
    var extraInfo: String?,


    @SerializedName("extra_info_color")
    @Expose
    var extraInfoColor: String?,

    @SerializedName("stat_info_msg")
    @Expose
    var statInfoMsg: String?,

    @SerializedName("stat_progress_info")
    @Expose
    var statProgressInfo: StatProgressInfo?,

    @SerializedName("stat_completion_info")
    @Expose
    var statCompletionInfo: StatsCompletionInfo?


) {
    /** The campaign's status ([status]; its value is the campaign state the detail screen takes). */
    val detailHeader: AdsStatus?
        get() = status

    /** The same status, as the history screen reads it. */
    fun getInfo(): AdsStatus? = status
}
