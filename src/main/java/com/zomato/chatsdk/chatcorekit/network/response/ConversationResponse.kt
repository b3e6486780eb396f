/*
 * Holds a conversation as returned by the server: its id, name, image and participants, plus three
 * PubsubInfo configs for the conversation, its user and typing events.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a key missing from the JSON gives null rather than a parse failure.
 * conversationName is the only var, so it can be changed after parsing, and the name getter below
 * reads it.
 */
data class ConversationResponse(
        @Expose @SerializedName("success") val success: Boolean?,
        @Expose @SerializedName("name") var conversationName: String?,
        @Expose @SerializedName("imageUrl") val imageUrl: String?,
        @Expose @SerializedName("conversationId") val conversationId: String?,
        @Expose @SerializedName("conversationPubsubConfig") val conversationPubsubConfig: PubsubInfo?,
        @Expose @SerializedName("conversationUserPubsubConfig") val conversationUserPubsubInfo: PubsubInfo?,
        @Expose @SerializedName("typingEventsPubSubInfo") val typingEventsPubsubInfo: PubsubInfo?,
        @Expose @SerializedName("participants") val participants: List<Participants>?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val name: String? get() = conversationName
}
