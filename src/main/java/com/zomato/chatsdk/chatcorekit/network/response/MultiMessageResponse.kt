package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field may be null when a key is missing, so callers must check messages and success
 * separately.
 */
data class MultiMessageResponse(
    @Expose @SerializedName("success") val success: Boolean?,
    @Expose @SerializedName("sessionInfo") val session: SessionInfo?,
    @Expose @SerializedName("messages") val messages: List<MessageBody>?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val sessionInfo: SessionInfo? get() = session
}
