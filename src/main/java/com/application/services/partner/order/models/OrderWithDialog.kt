package com.application.services.partner.order.models

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.OrderItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model for the raw response data.
 */
class OrderWithDialog(

    @Expose
    @SerializedName("order")
    val order: OrderItem?,

    @Expose
    @SerializedName("dialog")
    val dialog: DialogData?

)
