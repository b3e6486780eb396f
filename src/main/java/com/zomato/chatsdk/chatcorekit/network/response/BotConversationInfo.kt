/*
 * Holds a bot conversation as parsed from JSON: its message bodies and its current state, each
 * left null when its key is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BotConversationInfo(
    @SerializedName("messages")
    @Expose
    val messages: List<MessageBody>? = null,

    @SerializedName("currentState")
    @Expose
    val currentState: CurrentState? = null
) : Serializable
