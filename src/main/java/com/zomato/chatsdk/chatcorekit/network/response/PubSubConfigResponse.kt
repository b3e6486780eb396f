/*
 * Holds the pub/sub setup read from JSON: an MQTT init config, a presence config and the user's
 * pub/sub info.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills userPubSub from the userPubSubConfig key; the alias below has no backing field, so it
 * is not parsed twice.
 */
data class PubSubConfigResponse(
        @Expose @SerializedName("config") val config: MqttInitConfig?,
        @Expose @SerializedName("presence") val presence: MqttPresenceConfig?,
        @Expose @SerializedName("userPubSubConfig") val userPubSub: PubsubInfo?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val userPubSubConfig: PubsubInfo? get() = userPubSub
}
