/*
 * Holds the reply Gson parses for creating a promo: a numeric code, message and status text, and a
 * data payload left untyped as Any.
 */
package com.application.services.partner.promos.models.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreatePromoResponse(
    @Expose @SerializedName("code") val code: Int? = null,
    @Expose @SerializedName("data") val data: Any? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("status") val status: String? = null
)
