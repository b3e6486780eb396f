/*
 * Request body for changing a promo's status; Gson writes each property under its snake_case key.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * txnId and otp are vars that default to null, so they can be set after construction.
 */
data class UpdatePromoData(
    @SerializedName("promo_id")
    @Expose
    val promoID : String?,

    @SerializedName("button_status_value")
    @Expose
    val buttonStatusVal : String?,

    @SerializedName("reason")
    @Expose
    val reason : String?,

    @SerializedName("txn_id")
    @Expose
    var txnId : String? = null,

    @SerializedName("otp")
    @Expose
    var otp : String? = null
)
