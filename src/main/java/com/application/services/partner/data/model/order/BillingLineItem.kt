/*
 * One named entry in the deductions or additions list of BillingDetails, with its amount kept as
 * text.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BillingLineItem(
    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("final_amount")
    @Expose
    val finalAmount: String? = null
)
