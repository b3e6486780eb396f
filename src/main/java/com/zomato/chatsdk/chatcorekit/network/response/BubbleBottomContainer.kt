package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * buttonData is null when the JSON has no button key.
 */
data class BubbleBottomContainer(
    @Expose @SerializedName("button") val buttonData: ButtonData?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val button: ButtonData? get() = buttonData
}
