/*
 * Extends AlertData with positive, neutral and negative ChatAction fields. They are vars, so they
 * can be reassigned after parsing, and the generated equals compares only these three.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData

data class ChatAlertData(
    @Expose @SerializedName("positive_chat_action") var positiveChatAction: ChatAction? = null,
    @Expose @SerializedName("neutral_chat_action") var neutralChatAction: ChatAction? = null,
    @Expose @SerializedName("negative_chat_action") var negativeChatAction: ChatAction? = null
) : AlertData()
