/*
 * Describes one outgoing chat message for Gson. It holds conversation and message ids, the text,
 * an optional parent message, a type, location, pill id, metadata and a client id.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * clientId defaults to 0 rather than null, so it is sent unless a caller passes null. Gson by
 * default omits null fields, so optional fields left null do not appear in the JSON.
 */
data class SendMessageRequest(

        @Expose @SerializedName("conversationId") val conversationId: String,
        @Expose @SerializedName("message") val message: String,
        @Expose @SerializedName("messageId") val messageId: String,
        @Expose @SerializedName("parentMessage") val parentMessage: ParentMessageRequest?,
        @Expose @SerializedName("type") val messageType: String? = null,
        @Expose @SerializedName("latitude") val latitude: Double? = null,
        @Expose @SerializedName("longitude") val longitude: Double? = null,
        @Expose @SerializedName("pillId") val pillId: Int? = null,
        @Expose @SerializedName("metadata") val metadata: HashMap<String, Any>? = null,
        @Expose @SerializedName("sendMessageToClientID") val clientId: Int? = 0
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val type: String? get() = messageType

    companion object {
    }
}
