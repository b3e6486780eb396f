/*
 * LoadMore holds two nullable strings that Gson maps to "lastOrderId" and "lastOrderCreatedAt".
 * Both are private, so outside Gson they show up only through equals, hashCode and toString.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoadMore(
    @Expose @SerializedName("lastOrderId") private val lastOrderId: String?,
    @Expose @SerializedName("lastOrderCreatedAt") private val lastOrderCreatedAt: String?
) {
    /**
     * Both strings are compared as plain text, so the same time written in another format counts
     * as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadMore) return false

        if (lastOrderId != other.lastOrderId) return false
        if (lastOrderCreatedAt != other.lastOrderCreatedAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lastOrderId?.hashCode() ?: 0
        result = 31 * result + (lastOrderCreatedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoadMore(lastOrderId=$lastOrderId, lastOrderCreatedAt=$lastOrderCreatedAt)"
    }
}
