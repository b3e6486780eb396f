/*
 * Carries the conversation_id from a raise-ticket response as a String, null when the key is
 * absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RaiseTicketResponse(

    @Expose
    @SerializedName("conversation_id")
    val conversationId: String?

) : Serializable
