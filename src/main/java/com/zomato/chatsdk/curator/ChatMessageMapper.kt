package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.repositories.data.ReplyMessageData
import com.zomato.chatsdk.utils.ChatBubbleColors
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
