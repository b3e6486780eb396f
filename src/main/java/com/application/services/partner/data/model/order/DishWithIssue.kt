/*
 * Gson model of one dish tied to an order issue, with its name, quantity and display cost all held
 * as nullable strings.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DishWithIssue(
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("quantity") val quantity: String? = null,
    @Expose @SerializedName("displayAmount") val displayCost: String? = null,
)
