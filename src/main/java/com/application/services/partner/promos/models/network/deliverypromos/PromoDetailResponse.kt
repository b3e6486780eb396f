/*
 * Wraps a promo detail reply as a code, message and status around a PromoDetailData payload.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a reply with no data key still parses and leaves data null.
 */
data class PromoDetailResponse(
    @Expose
    @SerializedName("code")
    val code: Int?,
    @Expose
    @SerializedName("data")
    val data: PromoDetailData?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("status")
    val status: String?
)
