/*
 * Batches several SendMessageRequest entries under one conversation id, so Gson writes a single
 * object with conversationId and a messages array.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MultiMessageRequest(@field:Expose @SerializedName("conversationId") val conversationId: String,
                               @field:Expose @SerializedName("messages") val messages : List<SendMessageRequest>
) : Serializable
