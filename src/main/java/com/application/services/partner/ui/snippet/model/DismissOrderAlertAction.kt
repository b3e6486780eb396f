/*
 * Gson-mapped action carrying only an order_id, exposed through the OrderIdentifiable contract.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DismissOrderAlertAction(
    @Expose @SerializedName("order_id") override val orderId: String?
) : OrderIdentifiable
