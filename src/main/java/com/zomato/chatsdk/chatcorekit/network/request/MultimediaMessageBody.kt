/*
 * Builds the JSON body for a message that carries uploaded files, overriding BuilderBodyData's
 * journey and bot-flow properties with annotated constructor properties. Only messageID,
 * conversationID, messageType and files are required. The rest default to null, except clientId,
 * which defaults to 0 and is sent as sendMessageToClientID.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MultimediaMessageBody(
        @Expose @SerializedName("messageId") val messageID: String,
        @Expose @SerializedName("conversationId") val conversationID: String,
        @Expose @SerializedName("caption") val caption: String?,
        @Expose @SerializedName("type") val messageType: String,
        @Expose @SerializedName("files") val files: List<CompleteUploadedFile>,
        @Expose @SerializedName("sendMessageToClientID") val clientId: Int?=0,
        @Expose @SerializedName("parent_message") val parentMessageBody: ParentMessageRequest? = null,
        @Expose @SerializedName("internal_message_id") override val selectedDynamicNodeInternalMessageId: String? = null,
        @Expose @SerializedName("is_new_bot_flow") override val isNewBotFlow: Boolean? = null,
        @Expose @SerializedName("page_id") override val pageId: String? = null,
        @Expose @SerializedName("journey_id") override val journeyId: String? = null,
        @Expose @SerializedName("component_id_1") override val replyBoxComponentId: String? = null,
        @Expose @SerializedName("journey_variable_id") override val journeyVariableId: String? = null
): BuilderBodyData() {
    // The JSON key names, under which callers read these fields.
    val messageId: String get() = messageID
    /**
     * These are getter-only properties with no backing field, so Gson never sees them and each
     * JSON key is written only once.
     */
    val conversationId: String get() = conversationID
    val type: String get() = messageType
}
