/*
 * Generic reply envelope that wraps a payload data of type T with code, message and status.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson needs the full generic type to build data as T.
 */
data class AdsApiResponse<T>(
    @Expose @SerializedName("code") val code: Int? = null,
    @Expose @SerializedName("data") val data: T? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("status") val status: String? = null,
)
