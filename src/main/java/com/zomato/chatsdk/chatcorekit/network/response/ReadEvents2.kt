/*
 * Gson-mapped list of users under the read key, compared and hashed by that list alone; a null
 * list hashes to 0.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReadEvents2(@SerializedName("read") @Expose val readUsers: List<EventUser>?) :
    Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadEvents2) return false

        if (readUsers != other.readUsers) return false

        return true
    }

    override fun hashCode(): Int {
        return readUsers?.hashCode() ?: 0
    }

    override fun toString(): String {
        // The output names the type Events, not ReadEvents2.
        return "Events(readUsers=$readUsers)"
    }
}
