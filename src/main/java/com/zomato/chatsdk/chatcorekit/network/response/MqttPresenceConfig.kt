/*
 * Groups a PresenceStatusConfig and a PubsubInfo, read from the statusConfig and topicConfig keys;
 * either is null when its key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MqttPresenceConfig(
    @Expose
    @SerializedName("statusConfig")
    val statusConfig: PresenceStatusConfig?,

    @Expose
    @SerializedName("topicConfig")
    val topicConfig: PubsubInfo?
) : Serializable
