/*
 * Pairs an order id (JSON key "order_id") with optional request metadata; @Keep holds the class
 * through code shrinking for reflection-based Gson.
 */
package com.application.services.partner.data.model.order

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ComplaintsEntity(
    @Expose @SerializedName("order_id") val orderID: String?,
    @Expose @SerializedName("request_meta") val requestMeta: RequestMeta? = null,
)
