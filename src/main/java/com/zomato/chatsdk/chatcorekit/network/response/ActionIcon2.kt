package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * Gson reads the JSON key "action" into iconAction. The toString override keeps the label
 * ActionIcon, so logs show that name rather than ActionIcon2.
 */
data class ActionIcon2(
    @SerializedName("icon") @Expose val icon: IconData?,
    @SerializedName("action") @Expose val iconAction: ChatAction?
) : Serializable {
    // The JSON key names, under which callers read these fields.
    val action: ChatAction? get() = iconAction

    // The string form is labelled ActionIcon
    override fun toString(): String = "ActionIcon(icon=$icon, iconAction=$iconAction)"
}
