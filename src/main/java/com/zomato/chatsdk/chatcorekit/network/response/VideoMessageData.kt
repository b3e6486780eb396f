/*
 * Describes one video message: its storage bucket and key, a url, a caption, a width and height,
 * and attributes typed as AudioAttributes2. Every field is nullable, so readers must handle
 * partial payloads.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoMessageData(
    @Expose
    @SerializedName("bucket")
    val bucket: String?,
    @Expose
    @SerializedName("caption")
    val caption: String?,
    @Expose
    @SerializedName("height")
    val height: Int?,
    @Expose
    @SerializedName("key")
    val key: String?,
    @Expose
    @SerializedName("width")
    val width: Int?,
    @Expose
    @SerializedName("url")
    val url: String?,
    @Expose
    @SerializedName("videoAttributes")
    val videoAttributes: AudioAttributes2?
) : Serializable
