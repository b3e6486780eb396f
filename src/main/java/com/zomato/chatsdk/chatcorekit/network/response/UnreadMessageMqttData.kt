/*
 * Carries an unread-message update: the message count object and a left action button, each null
 * when its key is missing from the payload.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class UnreadMessageMqttData(

    @SerializedName("left_action_button")
    @Expose
    val leftActionButton: ButtonData?,

    @SerializedName("unread_message_count")
    @Expose
    val messageCount: MessageCount?

) : Serializable
