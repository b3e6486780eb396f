/*
 * Models the reply to a submit: a success flag, an internal message id and timestamp, follow-up
 * ChatActions, untyped meta entries, and bot conversation and session info. Equality and hashing
 * are written by hand over all seven fields in declaration order, which keeps them consistent. A
 * new field has to be added to both, and to toString.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ZiaSubmitResponse(
    @SerializedName("success") @Expose val success: Boolean?,
    @SerializedName("internalMessageId") @Expose val internalMessageId: String?,
    @SerializedName("timestamp") @Expose val timestamp: Long?,
    @SerializedName("actions") @Expose val actions: List<ChatAction>?,
    @SerializedName("meta") @Expose val meta: List<Any?>?,
    @SerializedName("botConversationInfo") @Expose val botConversationInfo: BotConversationInfo?,
    @SerializedName("sessionInfo") @Expose val sessionInfo: SessionInfo?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZiaSubmitResponse) return false

        if (success != other.success) return false
        if (internalMessageId != other.internalMessageId) return false
        if (timestamp != other.timestamp) return false
        // List equality goes element by element, so actions compare through ChatAction's
        // type-and-content equals, and meta through each element's own equals.
        if (actions != other.actions) return false
        if (meta != other.meta) return false
        if (botConversationInfo != other.botConversationInfo) return false
        if (sessionInfo != other.sessionInfo) return false

        return true
    }

    /**
     * Null fields count as 0. With only success = true set, the result is 1231·31⁶, which wraps on
     * Int overflow.
     */
    override fun hashCode(): Int {
        var result = success?.hashCode() ?: 0
        result = 31 * result + (internalMessageId?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (actions?.hashCode() ?: 0)
        result = 31 * result + (meta?.hashCode() ?: 0)
        result = 31 * result + (botConversationInfo?.hashCode() ?: 0)
        result = 31 * result + (sessionInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * The session info is printed under the key session.
     */
    override fun toString(): String {
        return "ZiaSubmitResponse(" +
                "success=$success, " +
                "internalMessageId=$internalMessageId, " +
                "timestamp=$timestamp, " +
                "actions=$actions, " +
                "meta=$meta, " +
                "botConversationInfo=$botConversationInfo, " +
                "session=$sessionInfo)"
    }
}
