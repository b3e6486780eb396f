package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills this from the response body; fields left out of the JSON stay null.
 */
data class UTRSettlementsResponse(
    @SerializedName("data") @Expose val utrSettlementsData: UTRSettlementsData?,
    @SerializedName("message") @Expose val message: String?
)
