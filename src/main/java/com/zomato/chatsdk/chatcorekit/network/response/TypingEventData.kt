/*
 * Carries one typing event as Gson parses it: a type string, the user's id and name, and an Int
 * client id, all nullable. Its toString uses the label MqttTypingEvent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TypingEventData(
        @SerializedName("type") @Expose val type: String?,
        @SerializedName("userId") @Expose val userId: String?,
        @SerializedName("clientId") @Expose val clientId: Int?,
        @SerializedName("name") @Expose val name: String?
) : Serializable {
    companion object {}

    override fun toString(): String {
        return "MqttTypingEvent(type=$type, userId=$userId, clientId=$clientId, name=$name)"
    }
}
