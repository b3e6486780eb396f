/*
 * Wraps the intro pitch reply: code, message and status around a data object that Gson parses into
 * IntroData, unlike CreatePromoResponse's untyped data.
 */
package com.application.services.partner.promos.models.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IntroPitchResponse(
    @Expose @SerializedName("code") val code: Int? = null,
    @Expose @SerializedName("data") val introData: IntroData? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("status") val status: String? = null
)
