package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

interface ChatBubbleData2: ChatMessage {
    fun getBubbleConfig(): BaseChatSnippetBubbleConfig?
    fun copyFrom(data: ChatMessage) {
        timestamp = data.timestamp
        senderId = data.senderId
        // This assigns into this message's existing ownerData rather than replacing that object.
        ownerData.senderInfoId = data.ownerData.senderInfoId

        (data as? ChatBubbleData2)?.let {
            setIcon(it.getIcon())
            setAlert(it.getAlert())
            setBorderColor(it.getBorderColor())
            setClickAction(it.getClickAction())
            setSnippetConfig(it.getSnippetConfig())
        }
    }
    fun getTextColor(): ColorData?
    fun getBackgroundColor(): ColorData?
    fun setBackgroundColor(color: ColorData?)
    fun getBorderColor(): ColorData?
    fun setBorderColor(color: ColorData?)
    fun getClickAction(): ActionItemData?
    fun setClickAction(clickAction: ActionItemData?)
    fun getIcon(): IconData?
    fun setIcon(icon: IconData?)
    fun getAlert(): AlertData?
    fun setAlert(alert: AlertData?)
    fun getTitle(): String?
    fun getSubtitle(): TextData?
    fun isExpanded(): Boolean
    fun getActionList(): ReplyData?
    fun getFooter(): ZiaBaseMetaData?
    fun getSnippetConfig(): BaseReactionData?
    fun setSnippetConfig(snippetConfig: BaseReactionData?)
    fun getInteractionHelper(): DeliveryStatus2?
    fun setInteractionHelper(interactionHelper: DeliveryStatus2?)
    fun getIsDisabled(): Boolean
    fun getIsSelected(): Boolean
    fun getIsHighlighted(): Boolean?
}
