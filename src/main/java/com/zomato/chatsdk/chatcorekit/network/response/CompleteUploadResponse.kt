/*
 * Models the reply Gson builds after an upload completes: a success flag, timestamp, message body,
 * uploaded files and session info, each left null when its key is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only constructor properties take part in equals, copy and Gson parsing, because the sessionInfo
 * alias below has no backing field.
 */
data class CompleteUploadResponse(
        @Expose @SerializedName("internalMessageId") val internalMessageId: String?,
        @Expose @SerializedName("timestamp") val timestamp: Long?,
        @Expose @SerializedName("success") val success: Boolean?,
        @Expose @SerializedName("message") val message: MessageBody?,
        @Expose @SerializedName("files") val files: List<UploadedFileResponse>?,
        @Expose @SerializedName("sessionInfo") val session: SessionInfo?
):Serializable {
    // The JSON key names, under which callers read these fields.
    val sessionInfo: SessionInfo? get() = session
}
