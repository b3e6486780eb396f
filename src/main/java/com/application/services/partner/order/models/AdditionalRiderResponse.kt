/*
 * Pairs a DialogData from the JSON key dialog with an OrderItem from the key order; either is null
 * when its key is absent.
 */
package com.application.services.partner.order.models

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.OrderItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdditionalRiderResponse(
    @Expose
    @SerializedName("dialog")
    val dialog: DialogData?,
    @Expose
    @SerializedName("order")
    val orderItem: OrderItem?
)
