/*
 * Models a chat action as a type string plus untyped content, hands both to ActionItemData, and
 * has Gson build it through ChatActionJsonDeserializer instead of by reflection.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatActionJsonDeserializer
import com.zomato.ui.atomiclib.data.action.ActionItemData

@JsonAdapter(ChatActionJsonDeserializer::class)
class ChatAction(
    @JvmField val type: String?,
    @SerializedName("content") @Expose val content: Any?
) : ActionItemData(type, content) {
    companion object {}

    /** The action's id as the callback footer matches it ("retry_callback", "cancel_callback"): its type. */
    val actionId: String?
        get() = type

    /**
     * Only type and content count, so two actions match when content's own equals agrees, such as
     * two maps with the same entries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatAction) return false

        if (type != other.type) return false
        if (content != other.content) return false

        return true
    }

    /**
     * Null fields hash as 0.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChatBaseAction(type=$type, content=$content)"
    }
}
