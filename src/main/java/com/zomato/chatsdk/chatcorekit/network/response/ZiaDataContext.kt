/*
 * Gson-mapped context holding an optional numeric cancel reason.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaDataContext(
    @Expose @SerializedName("cancel_reason")
    val cancelReason: Int?
) : Serializable {
    /**
     * Prints the JSON key cancel_reason rather than the property name.
     */
    override fun toString(): String {
        return "ZiaDataContext(cancel_reason=$cancelReason)"
    }
}
