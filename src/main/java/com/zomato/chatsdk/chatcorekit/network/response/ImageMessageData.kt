/*
 * Carries an image attached to a chat message: where it is stored (bucket and key), its URL,
 * caption and dimensions.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * height and width are nullable Ints, so a missing dimension reads as null, not zero.
 */
data class ImageMessageData(
    @Expose @SerializedName("bucket") val bucket: String?,
    @Expose @SerializedName("caption") val caption: String?,
    @Expose @SerializedName("height") val height: Int?,
    @Expose @SerializedName("key") val key: String?,
    @Expose @SerializedName("width") val width: Int?,
    @Expose @SerializedName("url") val url: String?
) : Serializable
