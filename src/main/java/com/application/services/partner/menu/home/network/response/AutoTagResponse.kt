/*
 * Reads an auto-tag result from JSON: a status, a message and a list of tag strings, each left
 * null when its key is missing. Equality covers all three fields.
 */
package com.application.services.partner.menu.home.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AutoTagResponse(
	@Expose
	@SerializedName("status")
	val status: String?,
	@Expose
	@SerializedName("message")
	val message: String?,
	@Expose
	@SerializedName("tags")
	val tags: List<String>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoTagResponse) return false

        if (status != other.status) return false
        if (message != other.message) return false
        // Tag lists compare element by element in order, so the same tags in a different order
        // make the responses unequal.
        if (tags != other.tags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AutoTagResponse(status=$status, message=$message, tags=$tags)"
    }
}
