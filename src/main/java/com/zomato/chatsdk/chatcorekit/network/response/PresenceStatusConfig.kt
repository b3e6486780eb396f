/*
 * Holds two nullable integers read from JSON under the keys offline and online.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PresenceStatusConfig(
    @Expose @SerializedName("offline") val offline: Int?,
    @Expose @SerializedName("online") val online: Int?
) : Serializable
