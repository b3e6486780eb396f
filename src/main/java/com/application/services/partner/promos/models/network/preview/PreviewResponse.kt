/*
 * Gson envelope of a preview call: a numeric code, message and status strings, and the Data
 * payload, each null when its key is missing.
 */
package com.application.services.partner.promos.models.network.preview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PreviewResponse(
    @Expose @SerializedName("code")
    val code: Int? = null,
    @Expose @SerializedName("data")
    val data: Data? = null,
    @Expose @SerializedName("message")
    val message: String? = null,
    @Expose @SerializedName("status")
    val status: String? = null
)
