/*
 * Identifies who an event came from by numeric client id and string user id, with a Long
 * timestamp; missing keys stay null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventUser(
    @SerializedName("clientId") @Expose val clientId: Int?,
    @SerializedName("userId") @Expose val userId: String?,
    @SerializedName("timestamp") @Expose val timestamp: Long?
) : Serializable
