/*
 * Gson-mapped action carrying an order_id, exposed through OrderIdentifiable, together with a
 * print_text string.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrintOrderAction(
    @Expose @SerializedName("order_id") override val orderId: String?,
    @Expose @SerializedName("print_text") val printText: String?
) : OrderIdentifiable
