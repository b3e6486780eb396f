package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * How an order calls for attention ("alert" of the order): its type, for example "RING" for the
 * ringing sound.
 */
data class OrderAlert(
    @Expose
    @SerializedName("type")
    private val alertType: String? = null,
) {
    fun getAlertType(): String? = alertType
}
