/*
 * A participant list response parsed by Gson, holding a nullable success flag and a nullable list
 * of participants.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParticipantList(
    @Expose @SerializedName("success") val success: Boolean?,
    @Expose @SerializedName("participants") val participants: List<ParticipantResponse>?
) : Serializable {
}
