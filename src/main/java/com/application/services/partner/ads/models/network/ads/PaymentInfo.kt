/*
 * Holds a payment section's title and its list of available payment modes, both null when absent
 * from the JSON.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentInfo(
    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("available_modes")
    val paymentMethods : List<PaymentMethod2>? = null
)
