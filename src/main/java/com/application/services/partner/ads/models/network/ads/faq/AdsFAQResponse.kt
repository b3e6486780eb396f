/*
 * Models an FAQ response envelope in which code, message and status sit beside the payload, and
 * JSON key data fills adsFaq.
 */
package com.application.services.partner.ads.models.network.ads.faq

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The data getter just returns adsFaq, so a later reassignment of adsFaq shows through it.
 */
data class AdsFAQResponse(
    @SerializedName("code")
    @Expose
    var code: Int?,
    @SerializedName("data")
    @Expose
    var adsFaq: AdsFaq?,
    @SerializedName("message")
    @Expose
    var message: String?,
    @SerializedName("status")
    @Expose
    var status: String?
) {
    /** The FAQ payload, under the name the curator reads. */
    val data: AdsFaq?
        get() = adsFaq
}
