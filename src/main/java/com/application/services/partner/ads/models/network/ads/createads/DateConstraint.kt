package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Campaign date limits from the server. The times are Int, so a value outside the Int range fails
 * to parse. isDurationFixed has no default, and Gson can still leave it false when the key is
 * missing.
 */
data class DateConstraint(
    @SerializedName("start_not_before_time")
    @Expose
    var minStartTime: Int? = null,

    @SerializedName("start_not_after_time")
    @Expose
    var maxStartTime: Int? = null,

    @SerializedName("end_not_after_time")
    @Expose
    var maxEndTime: Int? = null,

    @SerializedName("campaign_duration_min_days")
    @Expose
    val minCampaignDuration: Int? = null,

    @SerializedName("campaign_duration_max_days")
    @Expose
    val maxCampaignDuration: Int? = null,

    @SerializedName("recommended_duration")
    @Expose
    val recommendedDuration: Int? = null,

    @SerializedName("is_duration_fixed")
    @Expose
    val isDurationFixed: Boolean
) {
    // The fields under their wire names, as the budget step's date pickers read them.

    /** Days from today before which the campaign cannot start ("start_not_before_time"). */
    val startNotBeforeTime: Int?
        get() = minStartTime

    /** Days from today after which the campaign cannot start ("start_not_after_time"). */
    val startNotAfterTime: Int?
        get() = maxStartTime

    /** Days from today after which the campaign cannot end ("end_not_after_time"). */
    val endNotAfterTime: Int?
        get() = maxEndTime

    /** The shortest campaign in days ("campaign_duration_min_days"). */
    val campaignDurationMinDays: Int?
        get() = minCampaignDuration

    /** The longest campaign in days ("campaign_duration_max_days"). */
    val campaignDurationMaxDays: Int?
        get() = maxCampaignDuration

    /** The campaign length in days proposed by default ("recommended_duration"). */
    val defaultDurationDays: Int?
        get() = recommendedDuration
}
