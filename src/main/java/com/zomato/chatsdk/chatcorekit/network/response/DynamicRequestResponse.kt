/*
 * Carries the result of a dynamic request: a success flag, messages, actions, session info and
 * free-form custom data. Gson parses it, and equality is by value over all five properties.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DynamicRequestResponse(
    @Expose @SerializedName("success") val success: Boolean?,
    @Expose @SerializedName("messages") val messages: List<MessageBody>?,
    @Expose @SerializedName("actions") val actions: List<ChatAction>?,
    @Expose @SerializedName(value = "sessionInfo", alternate = ["session"]) val session: SessionInfo?,
    @Expose @SerializedName(value = "custom_data") val customData: Any? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicRequestResponse) return false

        if (success != other.success) return false
        if (messages != other.messages) return false
        if (actions != other.actions) return false
        if (session != other.session) return false
        if (customData != other.customData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = success?.hashCode() ?: 0
        result = 31 * result + (messages?.hashCode() ?: 0)
        result = 31 * result + (actions?.hashCode() ?: 0)
        result = 31 * result + (session?.hashCode() ?: 0)
        result = 31 * result + (customData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DynamicRequestResponse(success=$success, messages=$messages, actions=$actions, session=$session, customData=$customData)"
    }
}
