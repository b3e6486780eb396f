/*
 * Holds a reply action's status string and bottom text read from JSON, compared by value over
 * both.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

class ReplyActionContent(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("bottom_text") val bottomText: TextData2?
) : Serializable {
    /**
     * This is empty, but it gives ReplyActionContent a Companion object on which extension
     * functions and properties can be declared.
     */
    companion object {}
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplyActionContent) return false

        if (status != other.status) return false
        if (bottomText != other.bottomText) return false

        return true
    }

    override fun hashCode(): Int {
        // A null status or text adds 0, so an object with both null hashes to 0.
        var result = status?.hashCode() ?: 0
        result = 31 * result + (bottomText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReplyActionContent(status=$status, bottomText=$bottomText)"
    }
}
