package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * keepAliveTime is nullable, so a missing value arrives as null, not 0. The unit is not fixed
 * here.
 */
data class MqttClientConfig(
        @Expose @SerializedName("clientID") val clientID: String?,
        @Expose @SerializedName("username") val username: String?,
        @Expose @SerializedName("password") val password: String?,
        @Expose @SerializedName("keepAliveTime") val keepAliveTime: Int?
) : Serializable
{
    /** The client id (clientID), under the name the chat helpers read it by. */
    val clientId: String?
        get() = clientID
}
