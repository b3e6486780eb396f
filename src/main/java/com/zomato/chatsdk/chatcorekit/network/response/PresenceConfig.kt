/*
 * Single flag read from "enabled" that tells whether presence is on; it is null when absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PresenceConfig(
    @Expose
    @SerializedName("enabled")
    val enabled: Boolean?
) : Serializable
