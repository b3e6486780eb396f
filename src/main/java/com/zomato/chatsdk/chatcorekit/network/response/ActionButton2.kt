package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Pairs button display data with the action it triggers. Either part may be null.
 */
data class ActionButton2(
    @SerializedName("button") @Expose val button: ButtonData?,
    @SerializedName("buttonAction") @Expose val buttonAction: ChatAction?
) : Serializable {
    /** The action the button triggers (buttonAction). */
    val action: ChatAction?
        get() = buttonAction

    /** The action as the callback screen's footer reads it (buttonAction). */
    val cta: ChatAction?
        get() = buttonAction

    /**
     * Printed as ActionButton, without the trailing 2.
     */
    override fun toString(): String {
        return "ActionButton(button=$button, buttonAction=$buttonAction)"
    }
}
