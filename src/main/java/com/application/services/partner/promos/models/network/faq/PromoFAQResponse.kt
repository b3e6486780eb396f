/*
 * Envelope of the promo FAQ reply: code, message and status around the Data payload that holds the
 * FAQ list.
 */
package com.application.services.partner.promos.models.network.faq

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoFAQResponse(
    @SerializedName("code")
    @Expose
    var code: Int?,

    @SerializedName("data")
    @Expose
    var data: Data?,

    @SerializedName("message")
    @Expose
    var message: String?,

    @SerializedName("status")
    @Expose
    var status: String?
)
