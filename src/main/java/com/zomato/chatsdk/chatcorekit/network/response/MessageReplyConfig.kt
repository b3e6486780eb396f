package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing "enabled" key leaves isEnabled null rather than false.
 */
data class MessageReplyConfig(
    @Expose @SerializedName("enabled") val isEnabled: Boolean?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val enabled: Boolean? get() = isEnabled
}
