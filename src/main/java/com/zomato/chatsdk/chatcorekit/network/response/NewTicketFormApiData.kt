/*
 * Wraps the new ticket form returned under the JSON key form, and delegates equality, hashing and
 * text output to that one nullable property.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NewTicketFormApiData(
    @Expose @SerializedName("form") val form: NewTicketForm?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewTicketFormApiData) return false

        if (form != other.form) return false
        return true
    }

    override fun hashCode(): Int {
        // A null form hashes to 0, which matches equals, since two empty wrappers are equal.
        return form?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NewTicketFormApiData(form=$form)"
    }

}
