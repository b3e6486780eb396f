package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * Maps a text input action: its buttons, its labels and a preset string value, each null when its
 * key is absent.
 */
data class TextInputActionContent(
    @SerializedName("buttons") @Expose val buttons: List<ZiaViewContentButton>?,
    @SerializedName("labels") @Expose val labels: List<TextData2>?,
    @SerializedName("value") @Expose val value: String?
) : Serializable {
    override fun toString(): String {
        return "TextInputActionContent(buttons=$buttons, labels=$labels, value=$value)"
    }
}
