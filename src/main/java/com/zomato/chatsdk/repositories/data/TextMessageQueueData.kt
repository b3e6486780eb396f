/*
 * Gson payload for a plain text message; the parent id is written under a snake_case key and
 * defaults to null.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextMessageQueueData(
    @Expose @SerializedName("text") val text: String?,
    @Expose
    @SerializedName("associated_parent_message_id")
    val associatedParentMessageId: String? = null
): Serializable
