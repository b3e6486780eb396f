/*
 * Envelope of a promo update reply: code, message and status around the data payload.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON stays null.
 */
data class UpdatedPromosResponse(
    @SerializedName("code")
    @Expose
    var code: Int?,

    @SerializedName("data")
    @Expose
    var data: UpdatedPromoData?,

    @SerializedName("message")
    @Expose
    var message: String?,

    @SerializedName("status")
    @Expose
    var status: String?
)
