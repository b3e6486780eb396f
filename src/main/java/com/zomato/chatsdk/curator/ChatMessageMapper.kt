package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.response.AudioMessageData
import com.zomato.chatsdk.chatcorekit.network.response.DocumentMessageData
import com.zomato.chatsdk.chatcorekit.network.response.EmailMessageData
import com.zomato.chatsdk.chatcorekit.network.response.ImageMessageData
import com.zomato.chatsdk.chatcorekit.network.response.LocationMessageData
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.SenderInfo
import com.zomato.chatsdk.chatcorekit.network.response.SeparatorMessageData
import com.zomato.chatsdk.chatcorekit.network.response.SystemMessageTextData
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData
import com.zomato.chatsdk.chatcorekit.network.response.VideoMessageData
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotCardSegmentContentResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaBotQuestionResponse
import com.zomato.chatsdk.chatuikit.chatwindow.MessageSectionItem
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ChatMessage
import com.zomato.chatsdk.chatuikit.data.ChatSide
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.chatsdk.chatuikit.data.OwnerData2
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData
import com.zomato.chatsdk.chatuikit.data.SeparatorMessageType1Data
import com.zomato.chatsdk.chatuikit.data.SystemMessageType1Data
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.WebViewBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaCardItem
import com.zomato.chatsdk.chatuikit.data.ZiaCardItemContent
import com.zomato.chatsdk.chatuikit.data.ZiaCardNonInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildContent
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildOptions
import com.zomato.chatsdk.chatuikit.data.ZiaLabelText
import com.zomato.chatsdk.chatuikit.data.ZiaNormalInteractiveType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.repositories.data.ReplyMessageData
import com.zomato.chatsdk.utils.ChatBubbleColors
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.ui.atomiclib.data.image.ImageData2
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
     * Each content kind becomes the bubble its renderer shows: the user's own on the sender side,
     * everyone else's on the receiver side, with the time label under it. Text bubbles also carry
     * the quoted parent, when there is one, as the reply above them. Kinds without a mapping here
     * (journeys, snippets) give null.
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
            // A picture from the server, downloaded when shown, with its caption under it; the user's own picked one
            // (no key yet, SendMultipleImagesCoroutine) is still to be uploaded from its file, and is sent again from it.
            is ImageMessageData -> ImageBubbleData(
                image = ImageData2(url = content.url.orEmpty(), height = content.height, width = content.width),
                imageNetworkState = if (content.key == null) ImageNetworkState.TO_BE_UPLOADED else ImageNetworkState.TO_BE_DOWNLOADED,
                text = TextData2(content.caption),
                linkColor = null,
                isExpanded = false,
                messageId = messageId,
                internalMessageId = message.internalMessageId,
                timeData = ChatUiDataFactory.buildOwnerTextData(owner.ownerType, timestamp),
                timestamp = timestamp,
                owner = owner,
                replyData = null,
                imageBubbleMetaData = if (content.key == null) MediaMetaData(size = null, image_path = content.url, height = content.height, width = content.width) else null,
                hasPrimaryUserRead = message.isReadByAll,
                bubbleLeftIconPopUp = message.leftIconPopUp,
                bottomContainerData = ChatUiDataFactory.buildButtonData(message.bottomContainer),
                key = content.key,
                localMediaType = MediaType2.IMAGE,
                strokeColor = null,
                messageSessionId = message.sessionId
            )
            // A voice note or audio file, downloaded from its url when played.
            is AudioMessageData -> AudioBubbleData(
                audioMetaData = null,
                path = content.url.orEmpty(),
                text = TextData2(content.caption),
                linkColor = null,
                isExpanded = false,
                replyData = null,
                hasPrimaryUserRead = message.isReadByAll,
                messageId = messageId,
                internalMessageId = message.internalMessageId,
                owner = owner,
                timeData = ChatUiDataFactory.buildOwnerTextData(owner.ownerType, timestamp),
                timestamp = timestamp,
                bubbleLeftIconPopUp = message.leftIconPopUp,
                bottomContainerData = ChatUiDataFactory.buildButtonData(message.bottomContainer),
                key = content.key,
                controlsColorData = null,
                strokeColor = null,
                messageSessionId = message.sessionId
            )
            // A PDF shows the configured document image and its file name, and is downloaded from
            // its url when opened.
            is DocumentMessageData -> DocBubbleData(
                path = content.url.orEmpty(),
                text = TextData2(content.caption),
                linkColor = null,
                isExpanded = false,
                replyData = null,
                hasPrimaryUserRead = message.isReadByAll,
                messageId = messageId,
                internalMessageId = message.internalMessageId,
                owner = owner,
                timeData = ChatUiDataFactory.buildOwnerTextData(owner.ownerType, timestamp),
                timestamp = timestamp,
                bubbleLeftIconPopUp = message.leftIconPopUp,
                bottomContainerData = ChatUiDataFactory.buildButtonData(message.bottomContainer),
                key = content.key,
                progressColorData = null,
                docIcon = ChatSdkConfig.permissionConfig?.bubbleImage,
                displayFileName = content.documentAttributes?.displayFileName?.let { TextData2(it) },
                docMediaData = null,
                strokeColor = null,
                messageSessionId = message.sessionId
            )
            // An e-mail keeps its HTML body, which the web-view bubble renders.
            is EmailMessageData -> WebViewBubbleData(
                mediaList = null,
                htmlString = content.htmlString,
                maxLines = null,
                text = TextData2(),
                linkColor = null,
                isExpanded = false,
                messageId = messageId,
                internalMessageId = message.internalMessageId,
                timeData = ChatUiDataFactory.buildOwnerTextData(owner.ownerType, timestamp),
                timestamp = timestamp,
                owner = owner,
                replyData = null,
                hasPrimaryUserRead = message.isReadByAll,
                bubbleLeftIconPopUp = message.leftIconPopUp,
                bottomContainerData = ChatUiDataFactory.buildButtonData(message.bottomContainer),
                strokeColor = null,
                shouldShowTimestamp = true,
                shouldShowReadStatus = true,
                messageSessionId = message.sessionId
            )
            // A video sits in the image bubble with a play button; it is downloaded by its key.
            is VideoMessageData -> ImageBubbleData(
                image = ImageData2(url = content.url.orEmpty(), height = content.height, width = content.width),
                imageNetworkState = ImageNetworkState.TO_BE_DOWNLOADED,
                text = TextData2(content.caption),
                linkColor = null,
                isExpanded = false,
                messageId = messageId,
                internalMessageId = message.internalMessageId,
                timeData = ChatUiDataFactory.buildOwnerTextData(owner.ownerType, timestamp),
                timestamp = timestamp,
                owner = owner,
                replyData = null,
                imageBubbleMetaData = null,
                hasPrimaryUserRead = message.isReadByAll,
                bubbleLeftIconPopUp = message.leftIconPopUp,
                bottomContainerData = ChatUiDataFactory.buildButtonData(message.bottomContainer),
                key = content.key,
                localMediaType = MediaType2.VIDEO,
                strokeColor = null,
                messageSessionId = message.sessionId
            )
            // A shared location shows its map image (always loaded) with the place text, and
            // keeps its coordinates.
            is LocationMessageData -> ImageBubbleData(
                image = ImageData2(url = content.url.orEmpty()),
                imageNetworkState = ImageNetworkState.LOCATION,
                text = TextData2(content.content),
                linkColor = null,
                isExpanded = false,
                messageId = messageId,
                internalMessageId = message.internalMessageId,
                timeData = ChatUiDataFactory.buildOwnerTextData(owner.ownerType, timestamp),
                timestamp = timestamp,
                owner = owner,
                replyData = null,
                imageBubbleMetaData = null,
                hasPrimaryUserRead = message.isReadByAll,
                locationLatitude = content.latitude,
                locationLongitude = content.longitude,
                bubbleLeftIconPopUp = message.leftIconPopUp,
                bottomContainerData = ChatUiDataFactory.buildButtonData(message.bottomContainer),
                localMediaType = MediaType2.IMAGE,
                strokeColor = null,
                messageSessionId = message.sessionId
            )
            // A bot question: its labels head the bubble, and each option is a row that runs its
            // action when tapped (the options page, for one) or else is sent as the answer.
            is ZiaBotQuestionResponse -> ZiaBaseChatBubbleData(
                topLevelMessages = content.view?.content?.labels.orEmpty().map { ZiaLabelText(null, it) },
                buttonsData = content.view?.content?.buttons?.mapNotNull { it.label },
                interactiveChildOptions = ZiaInteractiveChildOptions(true, content.view?.content?.optionInfo?.options.orEmpty().map {
                    ZiaInteractiveChildData(ZiaNormalInteractiveType(), it.id ?: 0, it.valueId.orEmpty(),
                        ZiaInteractiveChildContent(it.content?.labels.orEmpty().map { label -> ZiaLabelText(null, label) }),
                        it.content?.action, secondaryClickActions = it.content?.secondaryClickActions)
                }),
                ttl = content.ttl ?: 0,
                type = content.view?.type,
                messageId = messageId,
                internalMessageId = message.internalMessageId,
                owner = owner,
                timeData = ChatUiDataFactory.buildOwnerTextData(owner.ownerType, timestamp),
                timestamp = timestamp,
                hasPrimaryUserRead = message.isReadByAll,
                bubbleLeftIconPopUp = message.leftIconPopUp,
                bottomContainerData = ChatUiDataFactory.buildButtonData(message.bottomContainer),
                strokeColor = null,
                messageSessionId = message.sessionId
            )
            // A bot card: its header heads the bubble, and each segment (a label, or key-value pairs) is a row
            // of the card under it.
            is ZiaBotCardResponse -> ZiaBaseChatBubbleData(
                topLevelMessages = listOfNotNull(content.header?.let { ZiaLabelText(null, it) }),
                buttonsData = null,
                interactiveChildOptions = ZiaInteractiveChildOptions(true, content.segments.orEmpty().filterNotNull().mapIndexed { index, segment ->
                    val pairs = segment.content as? ZiaBotCardSegmentContentResponse
                    ZiaInteractiveChildData(ZiaCardNonInteractiveType(cardType = segment.type.orEmpty(), cardContent = ZiaCardItem(pairs?.margin,
                        pairs?.items?.map { ZiaCardItemContent(it.key ?: TextData2(), it.value ?: TextData2()) }, segment.content as? TextData2)),
                        index.toLong(), "", ZiaInteractiveChildContent(emptyList()), null)
                }),
                ttl = 0,
                type = "card",
                messageId = messageId,
                internalMessageId = message.internalMessageId,
                owner = owner,
                timeData = ChatUiDataFactory.buildOwnerTextData(owner.ownerType, timestamp),
                timestamp = timestamp,
                hasPrimaryUserRead = message.isReadByAll,
                bubbleLeftIconPopUp = message.leftIconPopUp,
                bottomContainerData = ChatUiDataFactory.buildButtonData(message.bottomContainer),
                strokeColor = null,
                messageSessionId = message.sessionId
            ).let { card -> (content.media?.mediaContent as? ImageMessageData)?.let { withMedia(card, it) } ?: card }
            // Assignment, resolution and other notices sit in the middle of the window as system
            // messages.
            is SystemMessageTextData -> SystemMessageType1Data(
                message = TextData2(content.content),
                linkColor = null,
                backgroundColor = null,
                messageId = messageId,
                internalMessageId = message.internalMessageId,
                owner = owner,
                timestamp = timestamp,
                hasPrimaryUserRead = message.isReadByAll
            )
            // A separator (the start of a new session) spans the window as a labelled line.
            is SeparatorMessageData -> SeparatorMessageType1Data(
                message = TextData2(content.content),
                messageId = messageId,
                internalMessageId = message.internalMessageId,
                owner = owner,
                timestamp = timestamp,
                hasPrimaryUserRead = message.isReadByAll
            )
            else -> null
        }
    }

    /**
     * A message sent from this user and client is the user's own (SENDER); any other sender is
     * the other party (RECEIVER).
     */
    /**
     * A bot card with an image as its media: the card's bubble with its picture over it (the image renderer's
     * ChatMessageView), downloaded from its url when shown.
     */
    private fun withMedia(card: ZiaBaseChatBubbleData, media: ImageMessageData) = ZiaImageChatBubbleData(
        topLevelMessages = card.topLevelMessages,
        buttonsData = card.buttonsData,
        interactiveChildOptions = card.interactiveChildOptions,
        ttl = card.ttl,
        type = card.type,
        messageId = card.messageId,
        internalMessageId = card.internalMessageId,
        owner = card.owner,
        timeData = card.timeData,
        timestamp = card.timestamp,
        hasPrimaryUserRead = card.hasPrimaryUserRead,
        bubbleLeftIconPopUp = card.bubbleLeftIconPopUp,
        bottomContainerData = card.bottomContainerData,
        image = ImageData2(url = media.url.orEmpty(), height = media.height, width = media.width),
        imageNetworkState = ImageNetworkState.TO_BE_DOWNLOADED,
        key = media.key,
        localMediaType = MediaType2.IMAGE,
        imageBubbleMetaData = null,
        strokeColor = null,
        messageSessionId = card.messageSessionId
    )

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
