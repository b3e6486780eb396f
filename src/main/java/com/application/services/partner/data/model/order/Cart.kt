/*
 * Holds the money side of an order's cart, such as charges, totals, discounts and items, as
 * Gson-mapped values that may each be absent.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a missing JSON key leaves it null and callers must
 * null-check. The key complimentary_items is the one snake_case key, and it maps to
 * complimentaryItems.
 */
data class Cart(
    @Expose @SerializedName("charges") val charges: List<Charge>? = null,
    @Expose @SerializedName("commissionableAmount") val commissionableAmount: Charge? = null,
    @Expose @SerializedName("items") val items: Items? = null,
    @Expose @SerializedName("subtotal") val subtotal: Charge? = null,
    @Expose @SerializedName("total") val total: Charge? = null,
    @Expose @SerializedName("totalUser") val totalUser: Charge? = null,
    @Expose @SerializedName("discountApplied") val discountApplied: Discounts? = null,
    @Expose @SerializedName("cashToBeCollected") val cashToBeCollected: Charge? = null,
    @Expose @SerializedName("complimentary_items") val complimentaryItems: Items? = null
)
