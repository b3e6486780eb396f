package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model for rider polling; when polling_required is absent the default true keeps polling on,
 * and pollingDelay defaults to null.
 */
data class RiderLocationResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("rider_details") @Expose val riderDetails: RiderLocation? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("polling_delay") @Expose val pollingDelay: Int? = null,
    @SerializedName("polling_required") @Expose val shouldPoll: Boolean? = true
) {
    companion object
}
