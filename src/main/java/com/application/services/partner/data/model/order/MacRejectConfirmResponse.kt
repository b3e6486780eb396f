/*
 * MacRejectConfirmResponse wraps one optional CustomerHappySubPage read from the
 * "customer_happy_subpage" key.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MacRejectConfirmResponse(
    @Expose @SerializedName("customer_happy_subpage") val customerHappySubPage: CustomerHappySubPage? = null
) {
    /**
     * Equality and hashing depend entirely on CustomerHappySubPage's own equals and hashCode. A
     * missing page equals only another missing page and hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MacRejectConfirmResponse) return false

        if (customerHappySubPage != other.customerHappySubPage) return false

        return true
    }

    override fun hashCode(): Int {
        return customerHappySubPage?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MacRejectConfirmResponse(customerHappySubPage=$customerHappySubPage)"
    }
}
