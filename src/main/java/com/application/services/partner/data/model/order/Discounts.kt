/*
 * Gson wrapper that maps the JSON key "discounts" to a nullable list of Discount entries.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Discounts(
    @Expose @SerializedName("discounts") val discountList: List<Discount>? = null
)
