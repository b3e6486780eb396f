/*
 * Wraps a reply box type string and its content, read from JSON under the keys type and content,
 * and gives value equality over both fields.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CustomReplyBoxData(
    @Expose
    @SerializedName("type")
    val type: String? = null,

    @Expose
    @SerializedName("content")
    val customReplyBoxContent: CustomReplyBoxContent? = null,

) : Serializable {
    // The JSON key names, under which callers read these fields.
    val content: CustomReplyBoxContent? get() = customReplyBoxContent

    /**
     * Two instances are equal when both type and content match, with nulls counting as equal. The
     * hash is 31 times the type hash plus the content hash, and a null gives 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomReplyBoxData) return false

        if (type != other.type) return false
        if (customReplyBoxContent != other.customReplyBoxContent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (customReplyBoxContent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CustomReplyBoxData(type=$type, customReplyBoxContent=$customReplyBoxContent)"
    }
}
