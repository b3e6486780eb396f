/*
 * Holds a parsed chat response with session info, a list of messages and a list of actions; each
 * is null when its key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The class is open, and the sessionInfo alias has no backing field, so Gson reads and writes only
 * session.
 */
open class ChatCoreResponse(
    @Expose @SerializedName("sessionInfo") val session: SessionInfo? = null,
    @Expose @SerializedName("messages") val messages: List<MessageBody>? = null,
    @Expose @SerializedName("actions") val actions: List<ChatAction>? = null
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val sessionInfo: SessionInfo? get() = session
}
