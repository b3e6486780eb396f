/*
 * Describes one chat media item that Gson reads from JSON: its link, media type string, file name,
 * key and video attributes. Every field is nullable and defaults to null, and the class is
 * Serializable so it can be passed whole.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatMediaData(
    @Expose
    @SerializedName("url")
    val url: String? = null,

    @Expose
    @SerializedName("mediaType")
    val type: String? = null,

    @Expose
    @SerializedName("fileName")
    val fileName: String? = null,

    @Expose
    @SerializedName("key")
    val key: String? = null,

    @Expose
    @SerializedName("videoAttributes")
    val videoAttributes: AudioAttributes2? = null

) : Serializable {
    // The JSON key names, under which callers read these fields.
    val mediaType: String? get() = type
}
