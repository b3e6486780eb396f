package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The JSON key "label" maps to buttonData, so the property and key names intentionally differ.
 */
data class ZiaViewContentButton(
    @SerializedName("action") @Expose val action: ChatAction?,
    @SerializedName("label") @Expose val buttonData: ButtonData?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val label: ButtonData? get() = buttonData
}
