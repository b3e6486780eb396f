/*
 * Holds a location message's image, coordinates, caption and parent message id. Gson reads and
 * writes it under the same key names, except ttl, which uses "TTL".
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationMessageQueueData(
    @Expose @SerializedName("imageUrl") val imageUrl: String?,
    @Expose @SerializedName("latitude") val latitude: Double?,
    @Expose @SerializedName("longitude") val longitude: Double?,
    @Expose @SerializedName("caption") val caption: String?,
    @Expose @SerializedName("associatedParentMessageId") override val associatedParentMessageId : String?,
    @Expose @SerializedName("TTL") val ttl: Long? = null
) : ParentMessageAware, Serializable
