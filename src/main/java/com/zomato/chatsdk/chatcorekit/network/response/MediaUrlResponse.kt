package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Success, url and session are all nullable, so a true success flag does not guarantee a url.
 */
data class MediaUrlResponse(
    @Expose @SerializedName("success") val success: Boolean?,
    @Expose @SerializedName("url") val url: String?,
    @Expose @SerializedName("sessionInfo") val session: SessionInfo?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val sessionInfo: SessionInfo? get() = session
}
