/*
 * Holds a weight value and its display text, both private, so outside code can only compare, hash
 * or print a weight; Gson and Java serialization still reach the fields by reflection.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VariantWeight(
    @Expose
    @field:SerializedName("value")
    private var value: String? = null,
    @Expose
    @field:SerializedName("displayString")
    private var displayString: String? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VariantWeight) return false

        if (value != other.value) return false
        if (displayString != other.displayString) return false

        return true
    }

    /**
     * Two weights with equal strings give equal hashes; both null gives 0.
     */
    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + (displayString?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VariantWeight(value=$value, displayString=$displayString)"
    }
}
