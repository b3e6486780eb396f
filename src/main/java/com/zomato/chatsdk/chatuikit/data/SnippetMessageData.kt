/*
 * Holds the data of a snippet chat message and exposes it as a ChatMessage, mapping interface
 * properties onto its fields the same way DataMessageBubbleContent does. Sorting goes by timestamp
 * alone, while equals, hashCode and toString use all eight constructor properties.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * Unlike DataMessageBubbleContent, it does not extend BuilderContent, and internalMessageId and
 * hasPrimaryUserRead must be passed in. isLastMessageInCollection starts as true, so isPinned
 * reads true until that flag is written.
 */
class SnippetMessageData(
    override val messageId: String,
    var internalMessageId: String?,
    val owner: OwnerData2,
    override var timestamp: Long,
    var isLastMessageInCollection: Boolean? = true, // true by default
    var isLastMessageInWindow: Boolean? = null,
    var hasPrimaryUserRead: Boolean?,
    var timeData: TextData2? = null
) : ChatMessage {
    override val ownerData: OwnerData2 get() = owner
    override var isSeen: Boolean? get() = hasPrimaryUserRead
        set(seen) {
        this.isLastMessageInCollection = seen
    }
    override fun setFlagged(flagged: Boolean?) {
        this.isLastMessageInWindow = flagged
    }
    /**
     * Reads and writes internalMessageId, so the sender id and the internal message id are one
     * value.
     */
    override var senderId: String? get() = internalMessageId
        set(senderId) {
        this.internalMessageId = senderId
    }

    /**
     * Only the timestamp decides the order, so equal timestamps give 0 even when messageId
     * differs.
     */
    override fun compareTo(other: ChatMessage): Int {
        return ChatMessage.ChatMessageComparator.compareByTimestamp(this, other)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality needs the exact same class, so a bubble content object never equals a snippet.
        if (other !is SnippetMessageData) return false

        if (messageId != other.messageId) return false
        if (internalMessageId != other.internalMessageId) return false
        if (owner != other.owner) return false
        if (timestamp != other.timestamp) return false
        if (isLastMessageInCollection != other.isLastMessageInCollection) return false
        if (isLastMessageInWindow != other.isLastMessageInWindow) return false
        if (hasPrimaryUserRead != other.hasPrimaryUserRead) return false
        if (timeData != other.timeData) return false

        return true
    }

    /**
     * Hashes the fields in the order equals checks them, timeData last, with null fields counting
     * as 0.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + (internalMessageId?.hashCode() ?: 0)
        result = 31 * result + owner.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (isLastMessageInCollection?.hashCode() ?: 0)
        result = 31 * result + (isLastMessageInWindow?.hashCode() ?: 0)
        result = 31 * result + (hasPrimaryUserRead?.hashCode() ?: 0)
        result = 31 * result + (timeData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SnippetMessageData(messageId=$messageId, internalMessageId=$internalMessageId, owner=$owner, " +
            "timestamp=$timestamp, isLastMessageInCollection=$isLastMessageInCollection, " +
            "isLastMessageInWindow=$isLastMessageInWindow, hasPrimaryUserRead=$hasPrimaryUserRead, " +
            "timeData=$timeData)"
    }

    // The same pairing as the bubbles: messageText is the time label, starring writes the read
    // flag, and pinned/deleted read the collection/window flags that setSeen/setFlagged write.
    override var messageText: TextData2?
        get() = timeData
        set(value) {
            timeData = value
        }

    override fun setStarred(shouldStar: Boolean?) {
        hasPrimaryUserRead = shouldStar
    }

    override val isPinned: Boolean?
        get() = isLastMessageInCollection

    override val isDeleted: Boolean?
        get() = isLastMessageInWindow
}
