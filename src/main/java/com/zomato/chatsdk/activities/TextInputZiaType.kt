/*
 * Holds a parent message id, a type string defaulting to "ZIA" and a ttl, with hand-written
 * equality, hashing and toString over all three. It is Serializable because
 * TextInputBottomSheetData embeds it.
 */
package com.zomato.chatsdk.activities

import java.io.Serializable

class TextInputZiaType (
    val parentMessageId: String,
    val type: String = "ZIA",
    val ttl: Long
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextInputZiaType) return false

        if (parentMessageId != other.parentMessageId) return false
        if (type != other.type) return false
        if (ttl != other.ttl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parentMessageId.hashCode()
        result = 31 * result + type.hashCode()
        // Long.hashCode folds the high and low 32 bits of ttl together.
        result = 31 * result + ttl.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextInputBottomSheetZiaType(parentMessageId=$parentMessageId, type=$type, ttl=$ttl)"
    }
}
