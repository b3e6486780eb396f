/*
 * Wraps the text of one chat message. Two instances are equal, and hash alike, exactly when their
 * content strings match, and null content hashes as 0.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TextMessageData(@SerializedName("content") @Expose val content: String?) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMessageData) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        return content?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TextMessageData(content=$content)"
    }
}
