/*
 * Parsed JSON settings for the chat message input: its character limit, preview icons, placeholder
 * and bottom text, whether to show a character count, and minimum and maximum input lines.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The charLimit getter has no backing field, and Gson works on fields, so the value is read and
 * written only through sendMessageCharLimit.
 */
data class MessageInputSnippetConfig(
    @SerializedName("charLimit")
    @Expose
    val sendMessageCharLimit: Int? = null,
    @SerializedName("previewIconConfigs")
    @Expose
    val previewIconConfigs: List<PreviewIconConfig>? = null,
    @SerializedName("placeholderText")
    @Expose
    val placeholderText: TextData2? = null,
    @SerializedName("shouldShowCharCount")
    @Expose
    val shouldShowCharCount: Boolean? = null,
    @SerializedName("maxInputLines")
    @Expose
    val maxInputLines: Int? = null,
    @SerializedName("minInputLines")
    @Expose
    val minInputLines: Int? = null,
    @SerializedName("bottomText")
    @Expose
    val bottomText: TextData2? = null
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val charLimit: Int? get() = sendMessageCharLimit
}
