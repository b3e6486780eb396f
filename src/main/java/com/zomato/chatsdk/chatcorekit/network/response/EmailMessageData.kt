/*
 * Holds an email message: its attached media files, its body as a string, and a contentType
 * string.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Kotlin names differ from the keys: files fills items, and content fills htmlString.
 */
data class EmailMessageData(
    @SerializedName("files")
    @Expose
    val items: List<ChatMediaData>? = null,
    @SerializedName("content")
    @Expose
    val htmlString: String? = null,
    @SerializedName("contentType")
    @Expose
    val contentType: String? = null
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val content: String? get() = htmlString

    companion object {
    }
}
