/*
 * Describes a queued outgoing message for Gson: every field is marked @Expose with an explicit
 * key, so a Gson set to need @Expose still writes all of them, and the mixed key styles are kept
 * exactly as given.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

/**
 * The JSON shape of message follows its runtime type, since it is typed Any?; retryCount, pillId
 * and metadata stay mutable after construction, and retryCount starts at 0 unless given.
 */
data class SendMessageQueueData(
    @Expose @SerializedName("message") val message: Any?,
    @Expose @SerializedName("messageId") val messageId: String?,
    @Expose @SerializedName("replyMessage") val replyMessage: ReplyMessageData?,
    @Expose @SerializedName("version") val version: Int?,
    @Expose @SerializedName("message_type") val message_type: String?,
    @Expose @SerializedName("retryCount") var retryCount: Int? = 0,
    @Expose @SerializedName("pillId") var pillId: Int? = null,
    @Expose @SerializedName("metadata") var metadata: HashMap<String, Any>? = null,
    @Expose @SerializedName("sending_message_client_data") val sendingMessageClientInfo: SendingMessageClientData? = null,
    @Expose @SerializedName("owner_image") val ownerImage: String? = null
): Serializable
