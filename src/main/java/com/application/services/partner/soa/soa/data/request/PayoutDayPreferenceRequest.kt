package com.application.services.partner.soa.soa.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the payout day update: the day the user picked.
 */
data class PayoutDayPreferenceRequest(
    @SerializedName("payout_day")
    @Expose
    val payoutDay: String
)
