/*
 * Pairs a pill button's display data with the chat action it triggers, parsed from JSON.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.PillButtonData
import java.io.Serializable

data class PillsContent(
    @SerializedName("button")
    @Expose
    val button: PillButtonData?,

    @SerializedName("action")
    @Expose
    val action: ChatAction?,
) : Serializable
