/*
 * Holds the state of one web-view chat bubble and implements ChatBubbleData by routing each
 * interface member to a constructor field. Most overrides are plain aliases, but several fields
 * are shared between members, so a write through one name shows up under another. For example,
 * setStarred writes hasPrimaryUserRead, which isSeen returns, and setBackgroundColor writes
 * deliveryStatusColor, which textColor returns. Only the var fields change after construction, and
 * they are changed only by the setters and set methods here. Before renaming or remapping any
 * member, check which other members read the same backing field.
 */
package com.zomato.chatsdk.chatuikit.data

import android.text.Spanned
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.util.ArrayList

/**
 * Because this is a data class, equals, hashCode and copy use the constructor properties,
 * including the var fields. Any setter call below therefore changes the bubble's equality and
 * hash.
 */
data class WebViewBubbleData(
    override var mediaList: List<ChatGenericMediaData>?,
    val htmlString: String? = null,
    val htmlText: Spanned? = null,
    val maxLines: Int?,
    val text: TextData,
    val linkColor: ColorData?,
    override var isExpanded: Boolean,
    override val messageId: String,
    var internalMessageId: String?,
    var timeData: TextData?,
    override var timestamp: Long,
    val owner: OwnerData,
    val replyData: ReplyData?,
    var deliveryStatus: DeliveryStatus? = null,
    var deliveryStatusColor: ColorData? = null,
    var isLastMessageInCollection: Boolean? = null,
    var isLastMessageInWindow: Boolean? = null,
    val leftIcon: IconData? = null,
    var bubbleReactionIcon: BaseReactionData? = null,
    var hasPrimaryUserRead: Boolean?,
    val isExpired: Boolean? = null,
    val ziaBaseMetaData: ZiaBaseMetaData? = null,
    var bubbleLeftIcon: IconData? = null,
    var bubbleLeftIconPopUp: AlertData? = null,
    var bottomContainerData: BubbleBottomContainerData? = null,
    var bubbleColor: ColorData? = null,
    override val shouldShowSeparator: Boolean = false,
    val strokeColor: ColorData?,
    val shouldShowTimestamp: Boolean,
    val shouldShowReadStatus: Boolean,
    val shouldShowHeader :Boolean = false,
    override val subtitle : TextData? = null,
    val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig? = null,
    val messageSessionId : String? = null
): ChatBubbleData {
    /**
     * snippetConfig has no field of its own and reads and writes bubbleReactionIcon.
     */
    override var snippetConfig: BaseReactionData?
        get() = bubbleReactionIcon
        set(value) {
            bubbleReactionIcon = value
        }

    // The argument is ignored; the bubble is always marked as expanded.
    override fun setLoading(loading: Boolean) {
        isExpanded = true
    }

    override val icon2: IconData?
        get() = leftIcon
    override var messageText: TextData?
        get() = timeData
        set(value) {
            timeData = value
        }
    override val title8: TextData
        get() = text
    /**
     * The getter returns hasPrimaryUserRead, but the setter writes isLastMessageInCollection,
     * which isPinned returns. After isSeen = false, isSeen keeps its old value while isPinned
     * becomes false.
     */
    override var isSeen: Boolean?
        get() = hasPrimaryUserRead

    set(seen) {
        isLastMessageInCollection = seen
    }

    override var interactionHelper: DeliveryStatus?
        get() = deliveryStatus
        set(value) {
            deliveryStatus = value
        }

    /**
     * After setStarred(true), isSeen returns true, because both use hasPrimaryUserRead;
     * setStarred(null) makes isSeen null.
     */
    override fun setStarred(starred: Boolean?) {
        hasPrimaryUserRead = starred
    }
    override val isSelected: Boolean
        get() = shouldShowTimestamp

    override var clickAction: BubbleBottomContainerData?
        get() = bottomContainerData
        set(value) {
            bottomContainerData = value
        }
    val isHeaderExpanded: Boolean
        get() = shouldShowHeader

    override val bubbleConfig: BaseChatSnippetBubbleConfig?
        get() = baseChatSnippetBubbleConfig

    /**
     * The backing field is Boolean? with a null default, so isDeleted can read null, which is
     * distinct from false.
     */
    override var isDeleted: Boolean?
        get() = isLastMessageInWindow
        set(value) {
            isLastMessageInWindow = value
        }

    /**
     * The given list is assigned as is to mediaList, and null clears it.
     */
    override fun setMediaList(data: ArrayList<ChatGenericMediaData>?) {
        mediaList = data
    }

    override var senderId: String?
        get() = internalMessageId
        set(value) {
            internalMessageId = value
        }

    /**
     * icon reads and writes bubbleLeftIcon, which defaults to null.
     */
    override var icon: IconData? get() = bubbleLeftIcon; set(icon) {
        bubbleLeftIcon = icon
    }

    override val isDisabled: Boolean
        get() = shouldShowReadStatus

    override var alert: AlertData?
        get() = bubbleLeftIconPopUp

    set(alert) {
        bubbleLeftIconPopUp = alert
    }

    override val color: ColorData?
        get() = linkColor
    /**
     * strokeColor is fixed at construction, so setBackgroundColor below never changes what
     * backgroundColor returns.
     */
    override val backgroundColor: ColorData?
        get() = strokeColor
    /**
     * borderColor reads and writes bubbleColor, which is null unless passed in or set here.
     */
    override var borderColor: ColorData?
        get() = bubbleColor

    set(color) {
        bubbleColor = color
    }

    override fun setBackgroundColor(color: ColorData?) {
        deliveryStatusColor = color
    }

    override val textColor: ColorData?
        get() = deliveryStatusColor

    val subtitleText: TextData?
        get() = subtitle

    // setFlagged writes isLastMessageInWindow, the field isDeleted reads back.
    override fun setFlagged(shouldSetFlag: Boolean?) {
        isLastMessageInWindow = shouldSetFlag
    }

    /**
     * The value is null until isSeen is assigned or isLastMessageInCollection is set directly.
     */
    override val isPinned: Boolean?
        get() = isLastMessageInCollection

    /**
     * owner is non-null, so this never returns null. Returning it as OwnerData2? compiles only if
     * OwnerData is a subtype of OwnerData2.
     */
    override val ownerData: OwnerData2?
        get() = owner

    // Callers read the title as the chat session id.
    override val title: String?
        get() = messageSessionId

    override val actionList: ReplyData?
        get() = replyData

    override val footer: ZiaBaseMetaData?
        get() = ziaBaseMetaData

    /**
     * isExpired defaults to null and is a val, so isHighlighted stays null unless it is given at
     * construction.
     */
    override val isHighlighted: Boolean?
        get() = isExpired
}
