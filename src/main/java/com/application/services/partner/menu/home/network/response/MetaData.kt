/*
 * Holds two stock-availability messages, one for variants and one for items. Both are private with
 * no getters, so outside code sees them only through equality, hashing and toString.
 */
package com.application.services.partner.menu.home.network.response

import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MetaData(
    @SerializedName("variantStockAvailabilityText") @Expose private val variantStockAvailabilityText: AppMessage?,
    @SerializedName("itemStockAvailabilityText") @Expose private val itemStockAvailabilityText: AppMessage?,
) {
    /**
     * Two instances are equal when both messages are equal by AppMessage's own equals, or both are
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetaData) return false

        if (variantStockAvailabilityText != other.variantStockAvailabilityText) return false
        if (itemStockAvailabilityText != other.itemStockAvailabilityText) return false

        return true
    }

    /**
     * A null message adds 0. The item text is folded in after the variant text, so swapping the
     * two values usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = variantStockAvailabilityText?.hashCode() ?: 0
        result = 31 * result + (itemStockAvailabilityText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MetaData(variantStockAvailabilityText=$variantStockAvailabilityText, itemStockAvailabilityText=$itemStockAvailabilityText)"
    }
}
