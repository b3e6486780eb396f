/*
 * Holds a rejection's penalty terms parsed from JSON by Gson: start and end durations, a penalty
 * amount, and optional amount and time messages, defaulting to zero or null.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RejectionInfo(
    @SerializedName("startDuration")
    @Expose
    val startDuration: Int = 0,
    @SerializedName("endDuration")
    @Expose
    val endDuration: Int = 0,
    @SerializedName("penaltyAmount")
    @Expose
    val penaltyAmount: Double = 0.0,
    @SerializedName("penaltyAmountMessage")
    @Expose
    val penaltyAmountMessage: String? = null,
    @SerializedName("penaltyTimeMessage")
    @Expose
    val penaltyTimeMessage: String? = null
)
