/*
 * Gson model pairing an order id with action and res_id strings. Each field carries @Expose, so it
 * is kept when Gson excludes unexposed fields.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderAction(
    @Expose
    @SerializedName("order_id")
    override val orderId: String?,
    @Expose
    @SerializedName("action")
    val action: String?,
    @Expose
    @SerializedName("res_id")
    val resId: String?
) : OrderIdentifiable
