/*
 * Holds the attachment-icon settings read from a chat response: whether attaching is enabled,
 * which media type strings are allowed, and the icon with its label. Gson leaves any field null
 * when its key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AttachmentIconConfig(
    @SerializedName("allowedMediaTypes")
    @Expose
    val allowedMediaTypes: List<String>?,

    @SerializedName("enabled")
    @Expose
    val isEnabled : Boolean?,

    @SerializedName("icon")
    @Expose
    val icon : IconData?,

    @SerializedName("iconName")
    @Expose
    val icon_name : TextData?

) : Serializable {
    // The JSON key names, under which callers read these fields.
    val enabled: Boolean? get() = isEnabled
    /**
     * These getters have no backing field, so Gson neither reads nor writes them; they only return
     * the constructor values.
     */
    val iconName: TextData? get() = icon_name
    val mediaTypes: List<String>? get() = allowedMediaTypes

    companion object
}
