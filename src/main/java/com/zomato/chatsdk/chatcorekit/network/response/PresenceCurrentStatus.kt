/*
 * Presence of a chat participant as parsed from JSON: a numeric status code and a last-seen time,
 * each null when absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PresenceCurrentStatus(
    @SerializedName("status") @Expose val status: Int? = null,
    @SerializedName("lastSeenTime") @Expose val lastSeenTime: Long? = null
) : Serializable
