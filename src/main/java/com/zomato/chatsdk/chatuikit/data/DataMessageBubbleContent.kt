/*
 * Holds the data behind one chat message bubble and exposes it through the ChatMessage interface
 * by mapping each interface property onto one of its own fields. Ordering is handed to the shared
 * timestamp comparator. equals, hashCode and toString cover all eleven constructor properties, so
 * two instances with the same values are equal. The interface setters change fields in place, so
 * an instance kept in a hash-based set or map can no longer be found after such a change.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * Only messageId, owner and timestamp must carry values; timeData has no default but may be null,
 * and every other property defaults to null.
 */
class DataMessageBubbleContent(
    override val messageId: String,
    var internalMessageId: String? = null,
    val owner: OwnerData2,
    var timeData: TextData2?,
    override var timestamp: Long,
    var isLastMessageInCollection: Boolean? = null,
    var isLastMessageInWindow: Boolean? = null,
    var hasPrimaryUserRead: Boolean? = null,
    val journeyId: String? = null,
    val journeyVariableId: String? = null,
    val pageId: String? = null
) : BuilderContent(), ChatMessage {
    /**
     * Read-only view of owner.
     */
    override val ownerData: OwnerData2 get() = owner
    override var isSeen: Boolean? get() = hasPrimaryUserRead
        set(seen) {
        this.isLastMessageInCollection = seen
    }
    override fun setFlagged(flagged: Boolean?) {
        this.isLastMessageInWindow = flagged
    }
    /**
     * Reads and writes internalMessageId, so setting the sender replaces the internal message id
     * and the other way round.
     */
    override var senderId: String? get() = internalMessageId
        set(senderId) {
        this.internalMessageId = senderId
    }

    /**
     * Ordering looks at the timestamp alone, so two messages with the same timestamp but different
     * messageId compare as 0 while equals is false.
     */
    override fun compareTo(other: ChatMessage): Int {
        return ChatMessage.ChatMessageComparator.compareByTimestamp(this, other)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another DataMessageBubbleContent can be equal; a SnippetMessageData holding the
        // same values is not.
        if (other !is DataMessageBubbleContent) return false

        if (messageId != other.messageId) return false
        if (internalMessageId != other.internalMessageId) return false
        if (owner != other.owner) return false
        if (timeData != other.timeData) return false
        if (timestamp != other.timestamp) return false
        if (isLastMessageInCollection != other.isLastMessageInCollection) return false
        if (isLastMessageInWindow != other.isLastMessageInWindow) return false
        if (hasPrimaryUserRead != other.hasPrimaryUserRead) return false
        if (journeyId != other.journeyId) return false
        if (journeyVariableId != other.journeyVariableId) return false
        if (pageId != other.pageId) return false

        return true
    }

    /**
     * Hashes the same eleven fields that equals checks, in the same order, with a null field
     * counting as 0, so equal instances always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + (internalMessageId?.hashCode() ?: 0)
        result = 31 * result + owner.hashCode()
        result = 31 * result + (timeData?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (isLastMessageInCollection?.hashCode() ?: 0)
        result = 31 * result + (isLastMessageInWindow?.hashCode() ?: 0)
        result = 31 * result + (hasPrimaryUserRead?.hashCode() ?: 0)
        result = 31 * result + (journeyId?.hashCode() ?: 0)
        result = 31 * result + (journeyVariableId?.hashCode() ?: 0)
        result = 31 * result + (pageId?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field, which helps when comparing two instances that equals tells apart.
     */
    override fun toString(): String {
        return "DataMessageBubbleContent(messageId=$messageId, internalMessageId=$internalMessageId, owner=$owner, " +
            "timeData=$timeData, timestamp=$timestamp, isLastMessageInCollection=$isLastMessageInCollection, " +
            "isLastMessageInWindow=$isLastMessageInWindow, hasPrimaryUserRead=$hasPrimaryUserRead, " +
            "journeyId=$journeyId, journeyVariableId=$journeyVariableId, pageId=$pageId)"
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
