/*
 * Holds the message retention, polling and retry settings that Gson reads from the server, with
 * aliases under two JSON key names. Unlike the other response classes here, it is not
 * Serializable, so Java serialization cannot carry it.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageConfig(
    @Expose
    @SerializedName("oldMessagesKeepTime")
    val messageKeepTime: Int?,
    @Expose
    @SerializedName("enableGetMessageApiPolling")
    val enableGetMessageApiPolling: Boolean?,

    @Expose @SerializedName("defaultRetryCount") val defaultPollingRetryCount: Int?,
    @Expose @SerializedName("defaultPollingTimeInterval") val defaultPollingTimeInterval: Long?,
    @Expose @SerializedName("defaultFixedDelayPollingInitiationTime") val defaultFixedDelayPollingInitiationTime: Long?,
    @Expose @SerializedName("defaultRandomDelayInPollingInitiationTime") val defaultRandomDelayInPollingInitiationTime: Long?,
    @Expose @SerializedName("initial_send_message_delay") val initialSendMessageDelay: Long?,

    @Expose @SerializedName("maxAllowedMessagesCount") val maxAllowedMessagesCount: Int?,
    @Expose @SerializedName("isMultiMessageRetryAllowed") val isMultiMessageRetryAllowed: Boolean?,
) {
    // The JSON key names, under which callers read these fields.
    val oldMessagesKeepTime: Int? get() = messageKeepTime
    /**
     * Computed with no backing field, so it always returns defaultPollingRetryCount and Gson
     * ignores it.
     */
    val defaultRetryCount: Int? get() = defaultPollingRetryCount
}
