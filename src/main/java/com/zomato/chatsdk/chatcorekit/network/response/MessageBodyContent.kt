/*
 * Pairs a version number with untyped data, which Gson reads as maps, lists, strings, booleans or
 * Doubles, so 2 becomes 2.0.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessageBodyContent(
    @SerializedName("version") @Expose val version: Int?,
    @SerializedName("data") @Expose val data: Any?
) : Serializable {
    companion object
}
