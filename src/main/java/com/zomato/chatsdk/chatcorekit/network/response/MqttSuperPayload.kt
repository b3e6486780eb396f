/*
 * Wraps an MQTT message: a type, an id, a timestamp string and its data, which arrives as a plain
 * string rather than a nested object.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The defaults apply only when Kotlin code builds the object and leaves those arguments out.
 */
data class MqttSuperPayload(
    @SerializedName("type") @Expose val type: String = "chat",
    @SerializedName("id") @Expose val id: String? = "",
    @SerializedName("timeStamp") @Expose val timestamp: String?,
    @SerializedName("data") @Expose val data: String?
) : Serializable {
    override fun toString(): String {
        return "MqttSuperPayload(type=$type, id=$id, timestamp=$timestamp, data=$data)"
    }

    companion object
}
