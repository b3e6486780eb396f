/*
 * Serializable metadata attached to a bubble: a ttl, the internal id of an associated parent
 * message, a primary-message flag and an untyped option payload. Its value equality feeds
 * AudioBubbleData.equals, and since ziaOptionData is Any?, both comparison and Java serialization
 * depend on the payload's runtime type.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

class ZiaBaseMetaData(
    val ttl: Long,
    val associatedParentInternalMessageId: String?,
    val isPrimaryZiaMessage: Boolean,
    val ziaOptionData: Any?,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null, because other?.javaClass is then null, and guarantees
        // the cast below succeeds.
        if (javaClass != other?.javaClass) return false

        other as ZiaBaseMetaData

        if (ttl != other.ttl) return false
        if (associatedParentInternalMessageId != other.associatedParentInternalMessageId)
            return false
        if (isPrimaryZiaMessage != other.isPrimaryZiaMessage) return false
        if (ziaOptionData != other.ziaOptionData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ttl.hashCode()
        result = 31 * result + (associatedParentInternalMessageId?.hashCode() ?: 0)
        result = 31 * result + isPrimaryZiaMessage.hashCode()
        result = 31 * result + (ziaOptionData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZiaBaseMetaData(ttl=$ttl, " +
            "associatedParentInternalMessageId=$associatedParentInternalMessageId, " +
            "isPrimaryZiaMessage=$isPrimaryZiaMessage, " +
            "ziaOptionData=$ziaOptionData)"
    }
}
