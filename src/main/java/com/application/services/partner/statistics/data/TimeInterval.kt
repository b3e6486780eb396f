/*
 * Pairs a time interval value with a rejection reason id, both optional integers read by Gson.
 */
package com.application.services.partner.statistics.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimeInterval(
    @Expose @SerializedName("time_interval")
    var timeInterval: Int? = null,

    @Expose @SerializedName("rejection_reason")
    var rejectionReasonId: Int? = null
)
