package com.application.services.partner.promos.models.network.deliverypromos

import com.application.services.partner.data.UnauthorisedData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model for the delivery promos call; every field is nullable because any key may be absent,
 * and "authData" maps to unauthorisedData.
 */
data class DeliveryPromosResponse2(
    @Expose
    @SerializedName("code")
    val code: Int?,
    @Expose
    @SerializedName("data")
    val data: DeliveryPromosData?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("zCode")
    val zCode: Int?,
    @Expose
    @SerializedName("authData")
    val unauthorisedData: UnauthorisedData?
) {
    val authData: UnauthorisedData?
        get() = unauthorisedData

    /**
     * Empty companion object, kept so extension functions can be declared on
     * DeliveryPromosResponse.Companion.
     */
    companion object {}
}
