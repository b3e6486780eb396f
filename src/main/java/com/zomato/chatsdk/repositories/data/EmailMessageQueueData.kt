/*
 * Describes one queued email attachment for Gson: key, content type, media URI and media metadata.
 * With Gson's expose-only setting, just these annotated fields are read and written.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import java.io.Serializable

data class EmailMessageQueueData(
    @Expose @SerializedName("key")
    private val key: String?,
    @Expose @SerializedName("contentType")
    private val contentType: String?,
    @Expose @SerializedName("mediaUri")
    private val mediaUri: String?,
    @Expose @SerializedName("metadata")
    private val metadata: MediaMetaData?
    ) : Serializable {
    /**
     * The properties are private, so Kotlin makes no accessors for them, which lets these explicit
     * getters exist without a JVM name clash.
     */
    fun getContentType(): String? {
        return contentType
    }
    fun getMediaUri(): String? {
        return mediaUri
    }
    fun getMetadata(): MediaMetaData? {
        return metadata
    }
    fun getKey(): String? {
        return key
    }
}
