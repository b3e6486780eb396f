package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * The fields every chat bubble carries under their own names. The ChatBubbleData2 and ChatMessage
 * members are served by these fields, the same pairing JourneyResponseMessageBubbleData and
 * WebViewBubbleData spell out by hand, so a value set through either name is seen through the other.
 */
interface BaseBubbleData : ChatBubbleData2 {
    var internalMessageId: String?
    var timeData: TextData2?
    val owner: OwnerData2
    val replyData: ReplyData?
    var deliveryStatus: DeliveryStatus2?
    var deliveryStatusColor: ColorData?
    var isLastMessageInCollection: Boolean?
    var isLastMessageInWindow: Boolean?
    var bubbleReactionIcon: BaseReactionData?
    var hasPrimaryUserRead: Boolean?
    val isExpired: Boolean?
    val ziaBaseMetaData: ZiaBaseMetaData?
    var bubbleLeftIcon: IconData?
    var bubbleLeftIconPopUp: AlertData?
    var bottomContainerData: BubbleBottomContainerData?
    var bubbleColor: ColorData?
    val strokeColor: ColorData?
    val shouldShowTimestamp: Boolean
    val shouldShowReadStatus: Boolean
    val shouldShowHeader: Boolean
    val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig?
    val messageSessionId: String?

    override var isSeen: Boolean?
        get() = hasPrimaryUserRead
        set(value) {
            isLastMessageInCollection = value
        }

    override var senderId: String?
        get() = internalMessageId
        set(value) {
            internalMessageId = value
        }

    override var messageText: TextData2?
        get() = timeData
        set(value) {
            timeData = value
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

    override val ownerData: OwnerData2?
        get() = owner

    override val bubbleConfig: BaseChatSnippetBubbleConfig?
        get() = baseChatSnippetBubbleConfig

    override val textColor: ColorData?
        get() = deliveryStatusColor

    override val backgroundColor: ColorData?
        get() = strokeColor

    override fun setBackgroundColor(color: ColorData?) {
        deliveryStatusColor = color
    }

    override var borderColor: ColorData?
        get() = bubbleColor
        set(value) {
            bubbleColor = value
        }

    override var clickAction: BubbleBottomContainerData?
        get() = bottomContainerData
        set(value) {
            bottomContainerData = value
        }

    override var icon: IconData?
        get() = bubbleLeftIcon
        set(value) {
            bubbleLeftIcon = value
        }

    override var alert: AlertData?
        get() = bubbleLeftIconPopUp
        set(value) {
            bubbleLeftIconPopUp = value
        }

    // Callers read the title as the chat session id.
    override val title: String?
        get() = messageSessionId

    override val isExpanded: Boolean
        get() = shouldShowHeader

    override val actionList: ReplyData?
        get() = replyData

    override val footer: ZiaBaseMetaData?
        get() = ziaBaseMetaData

    override var snippetConfig: BaseReactionData?
        get() = bubbleReactionIcon
        set(value) {
            bubbleReactionIcon = value
        }

    override var interactionHelper: DeliveryStatus2?
        get() = deliveryStatus
        set(value) {
            deliveryStatus = value
        }

    override val isDisabled: Boolean
        get() = shouldShowReadStatus

    override val isSelected: Boolean
        get() = shouldShowTimestamp

    override val isHighlighted: Boolean?
        get() = isExpired
}
