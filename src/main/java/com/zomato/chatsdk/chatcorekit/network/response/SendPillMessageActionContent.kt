/*
 * Gson-mapped content of a send-pill-message action: input text, pill id, metadata map and error
 * message. It also holds a mutable associatedInternalMessageId that equals and hashCode cover too.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SendPillMessageActionContent(
    @SerializedName("inputText") @Expose val inputText: String?,
    @SerializedName("pillId") @Expose val pillId: Int?,
    @SerializedName("metadata") @Expose val metadata: HashMap<String, Any>?,
    @SerializedName("error_message") @Expose val errorMessage: String?,
    @JvmField var associatedInternalMessageId: String? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendPillMessageActionContent) return false

        if (inputText != other.inputText) return false
        if (pillId != other.pillId) return false
        if (metadata != other.metadata) return false
        if (errorMessage != other.errorMessage) return false
        if (associatedInternalMessageId != other.associatedInternalMessageId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = inputText.hashCode()
        // An Int's hash is its own value, so pillId is added directly. With only pillId 7 set, the
        // running value goes 7, 217, 6727 and ends at 208537.
        result = 31 * result + (pillId ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (associatedInternalMessageId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SendPillMessageActionContent(inputText=$inputText, pillId=$pillId, metadata=$metadata, errorMessage=$errorMessage, associatedInternalMessageId=$associatedInternalMessageId)"
    }
}
