/*
 * Describes one chat participant by display name, photo URL, string user id and numeric client id,
 * plus the PubsubInfo read from presencePubsubInfo. Every field is nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Participants(
    @SerializedName("name") @Expose val name: String?,
    @SerializedName("photoUrl") @Expose val photoUrl: String?,
    @SerializedName("userId") @Expose val userId: String?,
    @SerializedName("clientId") @Expose val clientId: Int?,
    @SerializedName("presencePubsubInfo") @Expose val presencePubsubInfo: PubsubInfo?
) : Serializable
