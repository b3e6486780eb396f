/*
 * Carries one read event as Gson parses it: a message client id, the reader's id, name and photo
 * URL, and a Long timestamp, each nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReadEvent (
        @Expose @SerializedName("clientId") val clientId: Int?,
        @Expose @SerializedName("userId") val userId: String?,
        @Expose @SerializedName("userName") val userName: String?,
        @Expose @SerializedName("photoUrl") val photoUrl: String?,
        @Expose @SerializedName("timestamp") val timestamp: Long?
) : Serializable
