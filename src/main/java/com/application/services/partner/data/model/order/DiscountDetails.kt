/*
 * Gson model for one discount applied to an order: identifiers, labels, a list of offers and cost
 * fields. Every property is nullable and defaults to null. Costs and amounts are kept as text, so
 * nothing here parses or totals them.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DiscountDetails(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("conditionApplied") val conditionApplied: String? = null,
    @Expose @SerializedName("code") val code: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("offers") val offers: List<Offer>? = null,
    @Expose @SerializedName("displayCost") val displayCost: String? = null,
    @Expose @SerializedName("totalDiscountAmount") val totalDiscountAmount: String? = null
)
