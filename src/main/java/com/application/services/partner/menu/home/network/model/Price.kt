package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The price of a variant for one service type, as sent and received with the variant. A data
 * class, so two variants with the same prices compare equal.
 */
data class Price(
    @Expose
    @field:SerializedName("serviceType")
    var serviceType: String? = null,
    @Expose
    @field:SerializedName("price")
    var price: Double? = null,
    @Expose
    @field:SerializedName("isEnabled")
    var isEnabled: Boolean? = null,
) : Serializable {
    /** The service the price is for ("delivery" ...) and the price as text, as the add-on rows show them. */
    val type: String? get() = serviceType
    val value: String? get() = price?.toString()
}
