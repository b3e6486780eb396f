/*
 * Describes an audio message attachment parsed by Gson: where the file is stored (bucket, key,
 * url), an optional caption, size fields and nested audio attributes that carry the duration.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All seven values are nullable constructor properties, so equality and copy take all of them into
 * account. Java serialization of an instance also writes the nested AudioAttributes2, which is
 * Serializable.
 */
data class AudioMessageData(@SerializedName("bucket")
                             @Expose
                             val bucket: String?,
                             @SerializedName("caption")
                             @Expose
                             val caption: String?,
                             @SerializedName("height")
                             @Expose
                             val height: Int?,
                             @SerializedName("key")
                             @Expose
                             val key: String?,
                             @SerializedName("width")
                             @Expose
                             val width: Int?,
                             @SerializedName("url")
                             @Expose
                             val url: String?,
                             @SerializedName("audioAttributes")
                             @Expose
                             val audioAttributes: AudioAttributes2?)
    : Serializable
