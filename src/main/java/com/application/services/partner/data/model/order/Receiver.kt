/*
 * Carries an order receiver's address, name and phone as read by Gson, each nullable and null by
 * default.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Receiver(
    @SerializedName("address") @Expose val address: Address?  = null,
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("phone") @Expose val phone: String? = null
)
