/*
 * Maps a JSON reply with code, data, message and status fields onto nullable properties, and
 * unlike the other models here it has no parceling.
 */
package com.application.services.partner.promos.models.network.createpromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoConstraintsResponse(
    @Expose
    @SerializedName("code")
    val code: Int? = null,
    @Expose
    @SerializedName("data")
    val data: Data? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("status")
    val status: String? = null
)
