/*
 * Holds a separator message's text and its session timestamp, as Gson reads them from a response.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SeparatorMessageData(
    @Expose @SerializedName("content")
    val content: String?,
    @Expose @SerializedName("session_timestamp")
    val sessionTimeStamp: Long?
) : Serializable
