/*
 * Carries a message's Int client id with a title, a snippet id and a chat bubble title. All four
 * are optional and default to null, so an instance can be built from any subset of them. Equality,
 * hashing and logging are written by hand over the same four fields in the same order.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class MessageClientIdActionItemData(
    @SerializedName("client_id") @Expose val clientId: Int? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("snippet_id") @Expose val snippetId: String? = null,
    @SerializedName("chat_bubble_title") @Expose val chatBubbleTitle: TextData? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageClientIdActionItemData) return false

        if (clientId != other.clientId) return false
        if (title != other.title) return false
        if (snippetId != other.snippetId) return false
        if (chatBubbleTitle != other.chatBubbleTitle) return false

        return true
    }

    /**
     * This folds the fields with a multiplier of 31, counting null as 0: clientId 2 with the rest
     * null gives 2·31·31·31 = 59582.
     */
    override fun hashCode(): Int {
        var result = clientId?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (snippetId?.hashCode() ?: 0)
        result = 31 * result + (chatBubbleTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageClientIdActionItemData(" +
                "clientId=$clientId, " +
                "title=$title, " +
                "snippetId=$snippetId, " +
                "chatBubbleTitle=$chatBubbleTitle)"
    }
}
