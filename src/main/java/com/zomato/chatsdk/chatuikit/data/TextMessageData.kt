package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * A plain message of the chat window (no bubble styling) under its own field names. The
 * ChatMessage members are served by these fields with the same pairing as the bubbles: the sender
 * id is the internal message id, seen reads the read flag and writes the collection flag, flagged
 * writes the window flag, and the message text is the time label.
 */
interface TextMessageData : ChatMessage {
    var internalMessageId: String?
    val owner: OwnerData2
    var isLastMessageInCollection: Boolean?
    var isLastMessageInWindow: Boolean?
    var hasPrimaryUserRead: Boolean?
    var timeData: TextData2?

    override val ownerData: OwnerData2?
        get() = owner

    override var senderId: String?
        get() = internalMessageId
        set(value) {
            internalMessageId = value
        }

    override var isSeen: Boolean?
        get() = hasPrimaryUserRead
        set(value) {
            isLastMessageInCollection = value
        }

    override fun setFlagged(shouldSetFlag: Boolean?) {
        isLastMessageInWindow = shouldSetFlag
    }

    override fun setStarred(shouldStar: Boolean?) {
        hasPrimaryUserRead = shouldStar
    }

    override val isPinned: Boolean?
        get() = isLastMessageInCollection

    override val isDeleted: Boolean?
        get() = isLastMessageInWindow

    override var messageText: TextData2?
        get() = timeData
        set(value) {
            timeData = value
        }
}
