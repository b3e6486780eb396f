/*
 * Wraps a secondary config with the response's message and status strings, each read by Gson from
 * its own key.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * message and status are private, so outside code sees only config; equals can still read them on
 * other because it is in the same class.
 */
data class SecondaryConfigApiResponse(
    @Expose
    @SerializedName("config")
    var config: SecondaryConfig,
    @Expose
    @SerializedName("message")
    private val message: String,
    @Expose
    @SerializedName("status")
    private val status: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecondaryConfigApiResponse) return false

        if (config != other.config) return false
        if (message != other.message) return false
        if (status != other.status) return false

        return true
    }

    /**
     * config is a var, so reassigning it changes this hash; all three fields are non-null and
     * hashed directly.
     */
    override fun hashCode(): Int {
        var result = config.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "SecondaryConfigApiResponse(config=$config, message=$message, status=$status)"
    }
}
