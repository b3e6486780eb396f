/*
 * Gson model for one dish-level discount: a non-nullable Float amount with an optional type and
 * name.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DishDiscount(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("amount") val amount: Float,
)
