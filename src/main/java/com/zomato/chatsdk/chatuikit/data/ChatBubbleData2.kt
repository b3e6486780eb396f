/*
 * Defines the contract for a chat message bubble: a ChatMessage with styling, actions, footer and
 * state flags. Most fields are read-only, but icon, alert, border colour, click action, snippet
 * config and interaction helper are mutable, and copyFrom writes into them. The nested copier
 * repeats the default copyFrom so implementers that override it can still call the same logic.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

interface ChatBubbleData2: ChatMessage {
    val bubbleConfig: BaseChatSnippetBubbleConfig?
    fun copyFrom(data: ChatMessage) {
        // Writes into this object in place rather than returning a new one. Timestamp and sender
        // are taken from any ChatMessage.
        timestamp = data.timestamp
        senderId = data.senderId
        // Nothing is written when this object has no ownerData, and a null ownerData on the source
        // writes null into senderInfoId.
        ownerData?.senderInfoId = data.ownerData?.senderInfoId

        (data as? ChatBubbleData2)?.let {
            // These five fields are copied only when the source is itself a ChatBubbleData2. For
            // any other message they keep their current values.
            icon = it.icon
            alert = it.alert
            borderColor = it.borderColor
            clickAction = it.clickAction
            snippetConfig = it.snippetConfig
        }
    }
    val textColor: ColorData?
    val backgroundColor: ColorData?
    fun setBackgroundColor(color: ColorData?)
    var borderColor: ColorData?
    var clickAction: BubbleBottomContainerData?
    var icon: IconData?
    var alert: AlertData?
    val title: String?
    val subtitle: TextData?
    val isExpanded: Boolean
    val actionList: ReplyData?
    val footer: ZiaBaseMetaData?
    var snippetConfig: BaseReactionData?
    var interactionHelper: DeliveryStatus2?
    val isDisabled: Boolean
    val isSelected: Boolean
    /**
     * Unlike isDisabled and isSelected, this flag can be null, so callers must handle an unset
     * value.
     */
    val isHighlighted: Boolean?

    object ChatBubbleDataCopier {
        /**
         * The same in-place copy as [ChatBubbleData2.copyFrom]'s default, for implementers that
         * override copyFrom and still want it.
         */
        @JvmStatic
        fun copyFrom(target: ChatBubbleData2, data: ChatMessage) {
            target.timestamp = data.timestamp
            target.senderId = data.senderId
            target.ownerData?.senderInfoId = data.ownerData?.senderInfoId
            (data as? ChatBubbleData2)?.let {
                target.icon = it.icon
                target.alert = it.alert
                target.borderColor = it.borderColor
                target.clickAction = it.clickAction
                target.snippetConfig = it.snippetConfig
            }
        }
    }
}
