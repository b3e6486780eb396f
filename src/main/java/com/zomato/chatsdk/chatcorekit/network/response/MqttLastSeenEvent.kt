/*
 * Gson-mapped MQTT last-seen event with a numeric status and a last-seen time as a Long, both
 * nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MqttLastSeenEvent(
    @Expose @SerializedName("status")
    val status : Int?,
    @Expose @SerializedName("lastSeenTime")
    val lastSeenTime : Long?
): Serializable
