/*
 * Holds a preview of the message being replied to, with its id, text, thumbnail, icon code and
 * owner. Each property is stored under a JSON key of the same name.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReplyMessageData(
    @SerializedName("internalMessageId") @Expose val internalMessageId: String?,
    @SerializedName("text") @Expose val text: String?,
    @SerializedName("thumbImage") @Expose val thumbImage: String?,
    @SerializedName("leftIconCode") @Expose val leftIconCode: String?,
    @SerializedName("ownerName") @Expose val ownerName: String?,
    @SerializedName("ownerId") @Expose val ownerId: String?,
    @SerializedName("ownerClientId") @Expose val ownerClientId: Int?,
) : Serializable
