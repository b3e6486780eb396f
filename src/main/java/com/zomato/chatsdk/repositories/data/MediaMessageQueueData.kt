/*
 * Holds a media message's URI, caption, key, content type, metadata and parent message id. Gson
 * uses the property names as keys, except ttl, which maps to "TTL".
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import java.io.Serializable

data class MediaMessageQueueData(
    @Expose @SerializedName("mediaUri") val mediaUri: String?,
    @Expose @SerializedName("caption") val caption: String?,
    @Expose @SerializedName("key") val key: String?,
    @Expose @SerializedName("contentType") val contentType: String?,
    @Expose @SerializedName("metadata") val metadata: MediaMetaData?,
    @Expose @SerializedName("associatedParentMessageId") override val associatedParentMessageId : String?,
    @Expose @SerializedName("TTL") val ttl: Long? = null,
    @Expose @SerializedName("processed") val processed: Boolean? = false
) : ParentMessageAware, Serializable
