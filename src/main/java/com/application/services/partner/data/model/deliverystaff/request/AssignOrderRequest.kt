/*
 * Gson request body that pairs an order with a delivery staff member.
 */
package com.application.services.partner.data.model.deliverystaff.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * orderId is sent under "tab_id" and riderId under "delivery_staff_id", so renaming either
 * property leaves the JSON keys unchanged.
 */
data class AssignOrderRequest(
    @Expose
    @SerializedName("tab_id")
    var orderId: String?,

    @Expose
    @SerializedName("delivery_staff_id")
    var riderId: String?
)
