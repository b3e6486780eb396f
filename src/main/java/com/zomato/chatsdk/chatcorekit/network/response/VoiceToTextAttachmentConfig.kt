/*
 * Parsed JSON config for a voice-to-text attachment: whether it is enabled, and a suggestion text.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * enabled has no backing field, so only isEnabled maps to the enabled key. Both are null when that
 * key is missing or null.
 */
data class VoiceToTextAttachmentConfig(
    @SerializedName("enabled")
    @Expose
    val isEnabled: Boolean? = null,
    @SerializedName("suggestion_text")
    @Expose
    val suggestionText: TextData2? = null
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val enabled: Boolean? get() = isEnabled
}
