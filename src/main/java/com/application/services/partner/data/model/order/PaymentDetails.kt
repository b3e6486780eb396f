/*
 * Gson model for how an order is paid, with the method and type both optional and null by default.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentDetails(
    @SerializedName("paymentMethod")
    @Expose
    val paymentMethod: String? = null,
    @SerializedName("paymentType")
    @Expose
    val paymentType: String? = null
) {

    /**
     * Known paymentType values. The field is a plain String, so other values can still arrive
     * unchanged.
     */
    companion object {
        const val PAYMENT_TYPE_PAID = "PAID"
        const val PAYMENT_TYPE_UNPAID = "UNPAID"
    }
}
