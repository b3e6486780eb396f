/*
 * Wraps one promo-info reply: Gson reads code, message and status, zCode, authData and the
 * PromoInfoData payload under data.
 */
package com.application.services.partner.promos.models.network

import com.application.services.partner.data.UnauthorisedData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * zCode and unauthorisedData have no defaults, so Kotlin code building this must supply both.
 */
data class PromoInfoResponse(
    @SerializedName("code")
    @Expose
    val code: Int? = null,

    @SerializedName("data")
    @Expose
    val promoInfoData: PromoInfoData? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("zCode")
    @Expose
    var zCode: Int?,

    @SerializedName("authData")
    @Expose
    var unauthorisedData: UnauthorisedData?

)
