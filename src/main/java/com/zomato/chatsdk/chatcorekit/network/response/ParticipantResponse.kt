/*
 * Describes one chat participant by name, photo, user id, client id and presence as Gson reads
 * them; as a data class, its equality, hashing and copy cover all five fields.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParticipantResponse(
        @SerializedName("name")
        @Expose
        val name: String?,

        @SerializedName("photoUrl")
        @Expose
        val photoUrl: String?,

        @SerializedName("userId")
        @Expose
        val userId: String?,

        @SerializedName("clientId")
        @Expose
        val clientId: Int?,

        @SerializedName("presence")
        @Expose
        val presence: Presence?

) : Serializable
