/*
 * Gson-serializable error payload whose errorType and detailedMessage map to the JSON keys type
 * and message, with equality, hashing and toString based on both fields.
 */
package com.zomato.commons.perftrack

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ErrorBody(
    @Expose
    @SerializedName("type")
    private val errorType: String,
    @Expose
    @SerializedName("message")
    private val detailedMessage: String
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorBody) return false

        if (errorType != other.errorType) return false
        if (detailedMessage != other.detailedMessage) return false

        return true
    }

    /**
     * Mixes both fields with the usual multiplier of 31, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = errorType.hashCode()
        result = 31 * result + detailedMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "ErrorBody(errorType=$errorType, detailedMessage=$detailedMessage)"
    }
}
