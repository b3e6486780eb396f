package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A message resent to the bot ("user/bot"); the reply is matched back to the message by its id.
 */
data class ZiaSubmitRequest(
    @Expose @SerializedName("messageId") val messageId: String
) : Serializable
