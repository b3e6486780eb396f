/*
 * Items groups an optional title with an optional list of dishes read from JSON.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Items(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("dishes") val dishes: List<Dish>? = null
) {
    /**
     * Two Items are equal only if their titles match and their dish lists hold equal dishes in the
     * same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Items) return false

        if (title != other.title) return false
        if (dishes != other.dishes) return false

        return true
    }

    /**
     * A null title or a null list adds 0, so null and empty fields hash differently only through
     * the list.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (dishes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Items(title=$title, dishes=$dishes)"
    }
}
