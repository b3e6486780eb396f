package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.SenderInfo
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData
import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ChatMessage
import com.zomato.chatsdk.chatuikit.data.ChatSide
import com.zomato.chatsdk.chatuikit.data.OwnerData2
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.repositories.data.ReplyMessageData
import com.zomato.chatsdk.utils.ChatBubbleColors
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * Maps chat bubbles to the reply data the input bar shows, and reply data to the form the send
 * queue stores with a message.
 */
class ChatMessageMapper(val repository: ChatRepository) {

    /**
     * The queued form keeps only plain values: the sender's name and ids, the text, the thumbnail
     * url and the left icon's code.
     */
    fun mapReplyData(replyData: ReplyData): ReplyMessageData =
        ReplyMessageData(
            internalMessageId = replyData.internalMessageId,
            text = replyData.message.text,
            thumbImage = replyData.thumbImage?.url,
            leftIconCode = replyData.leftIcon?.code,
            ownerName = replyData.sender.ownerName?.text,
            ownerId = replyData.sender.ownerId,
            ownerClientId = replyData.sender.ownerClientId,
        )

    /**
     * The bubble of a message from the server, wrapped for the window's day groups; null for a
     * message without an id or of a kind that has no bubble here yet.
     */
    fun curateMessage(message: MessageBody): MessageSectionItem? =
        toChatMessage(message)?.let { MessageSectionItem(it) }

    /**
     * Text messages become text bubbles: the user's own on the sender side, everyone else's on the
     * receiver side, with the time label under the text and the quoted parent, when there is one,
     * as the reply above it.
     */
    private fun toChatMessage(message: MessageBody): ChatMessage? {
        val messageId = message.messageId ?: message.internalMessageId ?: return null
        val timestamp = message.timestamp ?: System.currentTimeMillis()
        val owner = toOwnerData(message.senderInfo)
        return when (val content = message.content?.data) {
            is TextMessageData -> TextBubbleData(
                text = TextData2(content.content),
                linkColor = null,
                isExpanded = false,
                messageId = messageId,
                internalMessageId = message.internalMessageId,
                timeData = ChatUiDataFactory.buildOwnerTextData(owner.ownerType, timestamp),
                timestamp = timestamp,
                owner = owner,
                replyData = message.parentMessage
                    ?.let { toChatMessage(it) as? ChatBubbleData2 }
                    ?.let { toReplyData(it, owner.ownerType == ChatSide.SENDER) },
                hasPrimaryUserRead = message.isReadByAll,
                bubbleLeftIconPopUp = message.leftIconPopUp,
                bottomContainerData = ChatUiDataFactory.buildButtonData(message.bottomContainer),
                strokeColor = null,
                messageSessionId = message.sessionId
            )
            else -> null
        }
    }

    /**
     * A message sent from this user and client is the user's own (SENDER); any other sender is
     * the other party (RECEIVER).
     */
    private fun toOwnerData(senderInfo: SenderInfo?): OwnerData2 {
        val ownerId = senderInfo?.senderId.orEmpty()
        val isOwn = MediaUtils2.isOwnMessage(senderInfo?.senderClientId, ownerId)
        return OwnerData2(
            ownerType = if (isOwn) ChatSide.SENDER else ChatSide.RECEIVER,
            ownerClientId = senderInfo?.senderClientId ?: 0,
            ownerId = ownerId,
            senderInfoId = senderInfo?.senderInfoId,
            ownerPicture = senderInfo?.senderImage,
            ownerName = senderInfo?.senderName?.let { TextData2(it) },
            ownerDesignation = senderInfo?.designation
        )
    }

    companion object {
        /**
         * A bubble without an owner cannot be quoted, so null is returned. The container colours
         * follow the outgoing or incoming reply-container config.
         */
        @JvmStatic
        fun toReplyData(message: ChatBubbleData2, isOutgoing: Boolean): ReplyData? {
            val owner = message.ownerData ?: return null
            return ReplyData(
                internalMessageId = message.messageId,
                sender = owner,
                leftIcon = message.icon,
                message = message.messageText ?: TextData2(""),
                thumbImage = null,
                bgColor = ChatBubbleColors.getCardBackgroundColor(isOutgoing),
                verticalSeparatorColor = ChatBubbleColors.getCardBorderColor(isOutgoing),
            )
        }
    }
}
