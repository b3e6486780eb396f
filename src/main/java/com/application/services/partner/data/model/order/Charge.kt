/*
 * Wraps one cart amount as its details plus an optional breakup.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key amountDetails fills chargeDetails, and both properties stay null when absent.
 */
data class Charge(
    @Expose @SerializedName("amountDetails") val chargeDetails: ChargeDetails? = null,
    @Expose @SerializedName("amountBreakup") val amountBreakup: BreakupInfo? = null
)
