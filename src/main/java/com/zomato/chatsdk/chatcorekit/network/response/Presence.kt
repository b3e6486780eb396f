/*
 * Pairs the pub/sub settings for presence with the current presence status; the JSON key
 * "presencePubsubConfig" fills the property presencePubsubInfo.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Presence(
    @Expose
    @SerializedName("presencePubsubConfig")
    val presencePubsubInfo: PubsubInfo?,
    @Expose
    @SerializedName("currentStatus")
    val currentStatus: PresenceCurrentStatus?
) : Serializable
