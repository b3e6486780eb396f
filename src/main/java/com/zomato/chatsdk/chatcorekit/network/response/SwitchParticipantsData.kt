/*
 * Gson-mapped data for switching chat participants: a click action, a default client id and two
 * titles.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The defaults apply only to Kotlin callers; clickAction has no default, so there is no
 * no-argument constructor, and a Gson parse leaves an absent default_send_message_client null
 * rather than 0.
 */
data class SwitchParticipantsData(
    @Expose @SerializedName("click_action")
    val clickAction: ChatAction?,
    @Expose @SerializedName("default_send_message_client")
    val defaultClientId: Int? = 0,
    @Expose @SerializedName("title")
    val title: TextData2? = null,
    @Expose @SerializedName("chat_bubble_title")
    val chatBubbleTitle: TextData2? = null
) : Serializable
