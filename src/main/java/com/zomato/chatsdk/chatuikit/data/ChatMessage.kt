/*
 * Defines what every chat message item exposes: seen state, sender, timestamp, flag and star
 * setters, pin and delete state, owner and id. Messages order by timestamp alone, either through
 * the natural compareTo or through the static comparator.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData2

interface ChatMessage : ChatDataItem, Comparable<ChatMessage> {
    var isSeen: Boolean?
    var senderId: String?
    var timestamp: Long
    fun setFlagged(shouldSetFlag: Boolean?)
    fun setStarred(shouldStar: Boolean?)
    val isPinned: Boolean?
    val isDeleted: Boolean?
    val ownerData: OwnerData2?
    val messageId: String
    interface MessageCallback {
        fun onTextUpdated(updatedText: String)
        fun onProgress(chatData: ChatBubbleData2, progress: Float)
    }

    /**
     * Oldest first. Two messages with timestamp 100 compare as 0, whatever their ids or text.
     */
    override fun compareTo(other: ChatMessage): Int =
        timestamp.compareTo(other.timestamp)

    var messageText: TextData2?

    object ChatMessageComparator {
        /**
         * Oldest first: compares the two messages by timestamp alone.
         */
        @JvmStatic
        fun compareByTimestamp(first: ChatMessage, second: ChatMessage): Int =
            first.timestamp.compareTo(second.timestamp)
    }
}
