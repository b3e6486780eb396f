/*
 * Pairs a portion value, read from the JSON key value, with a type slug, and compares and hashes
 * instances by both strings.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PortionSize(
    @Expose
    @field:SerializedName("value")
    val portionValue: String?,
    @Expose
    @field:SerializedName("typeSlug")
    var typeSlug: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PortionSize) return false

        if (portionValue != other.portionValue) return false
        if (typeSlug != other.typeSlug) return false

        return true
    }

    /**
     * For example, value "a" with a null slug gives 97 × 31 + 0 = 3007; typeSlug is a var feeding
     * this hash, so changing it while stored in a hashed collection breaks lookups.
     */
    override fun hashCode(): Int {
        var result = portionValue?.hashCode() ?: 0
        result = 31 * result + (typeSlug?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PortionSize(value=$portionValue, typeSlug=$typeSlug)"
    }
}
