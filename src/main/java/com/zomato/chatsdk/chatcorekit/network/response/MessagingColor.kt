/*
 * Groups the colors Gson reads for chat messages: incoming and outgoing bubbles share the
 * MessageBubbleColor type, while system messages use a separate SystemMessageColor type.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessagingColor(@Expose @SerializedName("systemMessage") val systemMessage: SystemMessageColor?,
                          @Expose @SerializedName("incomingMessage") val incomingMessage: MessageBubbleColor?,
                          @Expose @SerializedName("outgoingMessage") val outgoingMessage: MessageBubbleColor?):Serializable
