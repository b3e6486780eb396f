/*
 * Gson model for an order's rider details, with phone, name, image and arriving text each read
 * from a rider_* JSON key and left nullable. The rider getters only return the matching
 * constructor field, with no default or fallback, so a missing key stays null.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderRiderLocationAction(
    @Expose
    @SerializedName("order_id")
    override val orderId: String?,
    @Expose
    @SerializedName("rider_phone")
    val phone: String?,
    @Expose
    @SerializedName("rider_name")
    val name: String?,
    @Expose
    @SerializedName("rider_image")
    val image: String?,
    @Expose
    @SerializedName("rider_arriving_text")
    val riderArrivingText: String?) : OrderIdentifiable {

    /** The rider's phone, name and image under the names the orders screen reads. */
    val riderPhone: String?
        get() = phone
    val riderName: String?
        get() = name
    val riderImage: String?
        get() = image
}
