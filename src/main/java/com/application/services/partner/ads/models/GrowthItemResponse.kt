/*
 * Wraps a Gson-parsed response: a numeric code, status and message strings, and the growth entries
 * read from the data key.
 */
package com.application.services.partner.ads.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GrowthItemResponse(
    @SerializedName("code") @Expose val code: Int? = null,
    @SerializedName("data") @Expose val growthData: List<GrowthData>? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("status") @Expose val status: String? = null,
)
