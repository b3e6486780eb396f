/*
 * Request body naming an action and the dish ids it applies to; the order id is sent under tab_id,
 * the same key OrderEntity reads.
 */
package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MarkIOOSRequest(
    @SerializedName("tab_id")
    @Expose
    val orderId: String?,
    @SerializedName("dish_ids")
    @Expose
    val dishIds: List<String>?,
    @SerializedName("action")
    @Expose
    val action: String?
)
