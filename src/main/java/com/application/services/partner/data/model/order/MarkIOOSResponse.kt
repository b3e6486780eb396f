package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer to marking an order's items out of stock: the message to show the merchant.
 */
data class MarkIOOSResponse(
    @Expose
    @SerializedName("message")
    val message: String? = null,
)
