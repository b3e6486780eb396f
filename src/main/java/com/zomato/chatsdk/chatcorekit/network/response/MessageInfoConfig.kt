/*
 * Holds the message-info flags parsed from JSON: whether the feature is on, whether to hide an
 * icon, and whether message actions are enabled.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The key "should_hide_failed_info_icon" fills shouldHideLeftIcon, so the JSON name and the
 * property name differ for the same value.
 */
data class MessageInfoConfig(
    @Expose
    @SerializedName("enabled")
    val isEnabled: Boolean?,
    @Expose
    @SerializedName("should_hide_failed_info_icon")
    val shouldHideLeftIcon: Boolean?,
    @SerializedName("enable_message_actions")
    @Expose
    val shouldEnableMessageActions: Boolean?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val enabled: Boolean? get() = isEnabled
}
