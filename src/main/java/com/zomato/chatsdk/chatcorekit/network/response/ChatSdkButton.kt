/*
 * Pairs a button's display data with the chat action tied to it; they come from the "label" and
 * "action" keys, and either is null when its key is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ChatSdkButton(
    @SerializedName("label")
    @Expose
    val buttonData: ButtonData?,

    @SerializedName("action")
    @Expose
    val buttonAction: ChatAction?

) : Serializable {
    // The JSON key names, under which callers read these fields.
    val label: ButtonData? get() = buttonData
    val action: ChatAction? get() = buttonAction
}
