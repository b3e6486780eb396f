/*
 * Gson-mapped MQTT setup holding separate broker and client settings, either of which is null when
 * its key is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MqttInitConfig(
    @Expose @SerializedName("broker")
    val broker: MqttBrokerConfig?,
    @Expose @SerializedName("client")
    val client: MqttClientConfig?
) : Serializable
