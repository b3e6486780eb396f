/*
 * Pairs an optional action button with optional subtitle text, both read by Gson and left null
 * when their keys are absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ActionButtonWithSubtitle(
    @Expose @SerializedName("action_button") val actionButton: ActionButton2?,
    @Expose @SerializedName("subtitle") val subtitle: TextData2?
) : Serializable
