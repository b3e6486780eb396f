/*
 * Holds the data for one journey-response message bubble and serves it through the ChatBubbleData2
 * and ChatMessage interfaces. Nearly every interface property is a getter, or a getter and setter,
 * over one constructor field. A write through the interface changes that field in place and shows
 * up in any other accessor over the same field. No state lives outside the constructor properties,
 * and no call order is needed.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the var
 * ones, so changing a bubble through any setter below changes its equality and hash while it sits
 * in a hash-based collection.
 */
data class JourneyResponseMessageBubbleData(

    val replyData: ReplyData? = null,
    var deliveryStatus: DeliveryStatus2? = null,
    val isExpired: Boolean? = null,
    val ziaBaseMetaData: ZiaBaseMetaData? = null,
    var bubbleLeftIcon: IconData? = null,
    var bubbleReactionIcon: BaseReactionData? = null,
    var bubbleLeftIconPopUp: AlertData? = null,
    var bottomContainerData: BubbleBottomContainerData? = null,
    var bubbleColor: ColorData? = null,
    val strokeColor: ColorData? = null,
    var deliveryStatusColor: ColorData? = null,
    val shouldShowTimestamp: Boolean,
    val shouldShowReadStatus: Boolean,
    val shouldShowHeader: Boolean,
    override val subtitle: TextData2? = null,
    override val messageId: String,
    var internalMessageId: String? = null,
    val owner: OwnerData2,
    var timeData: TextData2? = null,
    override var timestamp: Long,
    var isLastMessageInCollection: Boolean? = null,
    var isLastMessageInWindow: Boolean? = null,
    var hasPrimaryUserRead: Boolean?,
    val curatedSnippets: List<SnippetItem>? = null,
    val formData: SnippetResponseData? = null,
    val apiCallActionData: ApiCallActionData? = null,
    val payloadArgs: HashMap<String, String>? = null,
    val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig? = null,
    val messageSessionId: String? = null

): ChatBubbleData2, ChatMessage{

    /**
     * snippetConfig and bubbleReactionIcon are one value under two names; setting either is
     * visible through the other.
     */
    override var snippetConfig: BaseReactionData?
        get() = bubbleReactionIcon
        set(value) {
            bubbleReactionIcon = value
        }

    override var messageText: TextData2?
        get() = timeData
        set(value) {
            timeData = value
        }

    override var isSeen: Boolean?
        get() = hasPrimaryUserRead
        set(value) {
            isLastMessageInCollection = value
        }

    override var interactionHelper: DeliveryStatus2?
        get() = deliveryStatus
        set(value) {
            deliveryStatus = value
        }

    /**
     * Writes hasPrimaryUserRead, the field the isSeen getter returns, so the starred value is what
     * isSeen reports next.
     */
    override fun setStarred(starred: Boolean?) {
        hasPrimaryUserRead = starred
    }

    /**
     * Backed by the constructor val shouldShowTimestamp, so this value is fixed for the object's
     * lifetime; only copy can produce a different one.
     */
    override val isSelected: Boolean
        get() = shouldShowTimestamp

    override var clickAction: BubbleBottomContainerData?
        get() = bottomContainerData
        set(value) {
            bottomContainerData = value
        }

    override val isExpanded: Boolean
        get() = shouldShowHeader

    override val bubbleConfig: BaseChatSnippetBubbleConfig?
        get() = baseChatSnippetBubbleConfig

    override var isDeleted: Boolean?
        get() = isLastMessageInWindow
        set(value) {
            isLastMessageInWindow = value
        }

    override val isDisabled: Boolean
        get() = shouldShowReadStatus

    override val isHighlighted: Boolean?
        get() = isExpired

    /**
     * Backed by internalMessageId, which is separate from the required messageId and stays null
     * unless passed in or set here.
     */
    override var senderId: String?
        get() = internalMessageId
        set(value) {
            internalMessageId = value
        }

    override val ownerData: OwnerData2
        get() = owner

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

    /**
     * borderColor and bubbleColor share storage, so assigning one replaces the other.
     */
    override var borderColor: ColorData?
        get() = bubbleColor
        set(value) {
            bubbleColor = value
        }

    override val backgroundColor: ColorData?
        get() = strokeColor

    /**
     * Has no setter of its own; it changes through setBackgroundColor or a direct write, since
     * both target deliveryStatusColor.
     */
    override val textColor: ColorData?
        get() = deliveryStatusColor

    override fun setBackgroundColor(data: ColorData?) {
        deliveryStatusColor = data
    }

    override val actionList: ReplyData?
        get() = replyData

    /**
     * Read-only here, yet it follows isLastMessageInCollection, a public var that callers can
     * reassign directly.
     */
    override val isPinned: Boolean?
        get() = isLastMessageInCollection

    override val footer: ZiaBaseMetaData?
        get() = ziaBaseMetaData

    override val title: String
        get() = throw NullPointerException()

    /**
     * The super<ChatBubbleData2> qualifier selects that interface's copyFrom body; nothing beyond
     * it is copied here.
     */
    override fun copyFrom(p: ChatMessage) {
        super<ChatBubbleData2>.copyFrom(p)
    }

    /**
     * Ordering is whatever ChatMessage's compareTo defines, chosen explicitly through the
     * super<ChatMessage> qualifier.
     */
    override fun compareTo(other: ChatMessage): Int {
        return super<ChatMessage>.compareTo(other)
    }

    // Flagging writes isLastMessageInWindow, which isDeleted reads back.
    override fun setFlagged(shouldSetFlag: Boolean?) {
        isLastMessageInWindow = shouldSetFlag
    }
}
