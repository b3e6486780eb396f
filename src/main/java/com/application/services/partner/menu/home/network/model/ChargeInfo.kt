/*
 * Carries the service and display name of a charge as read from JSON. It is compared by value, so
 * two Charge2 objects with matching details count as equal.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChargeInfo(
    @SerializedName("service")
    @Expose
    private val service:String?,
    @SerializedName("displayName")
    @Expose
    private val displayName:String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChargeInfo) return false

        if (service != other.service) return false
        if (displayName != other.displayName) return false

        return true
    }

    override fun hashCode(): Int {
        // Worked example: with service and displayName both null, the hash is 31 * 0 + 0 = 0; with
        // only a name set, the result is that name's String hash.
        var result = service.hashCode()
        result = 31 * result + displayName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChargeInfo(service=$service, displayName=$displayName)"
    }
}
