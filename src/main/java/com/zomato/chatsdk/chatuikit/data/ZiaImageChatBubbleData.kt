package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * Interface accessors map onto fields whose names differ, so read each override before assuming
 * which field it uses.
 */
data class ZiaImageChatBubbleData(
    val topLevelMessages: List<ZiaLabelText>,
    val buttonsData: List<ButtonData>?,
    val interactiveChildOptions: ZiaInteractiveChildOptions,
    val ttl: Long,
    val type: String? = null,
    override val messageId: String,
    var internalMessageId: String?,
    val owner: OwnerData,
    var timeData: TextData2?,
    override var timestamp: Long,
    var isLastMessageInCollection: Boolean? = true,
    var isLastMessageInWindow: Boolean? = null,
    val replyData: ReplyData? = null,
    var deliveryStatus: DeliveryStatus2? = null,
    var deliveryStatusColor: ColorData? = null,
    var hasPrimaryUserRead: Boolean? = null,
    val ziaBaseMetaData: ZiaBaseMetaData? = null,
    val isExpired: Boolean? = null,
    var bubbleLeftIcon: IconData? = null,
    var bubbleReactionIcon: BaseReactionData? = null,
    var bubbleLeftIconPopUp: AlertData? = null,
    var bottomContainerData: BubbleBottomContainerData? = null,
    var bubbleColor: ColorData? = null,
    override var image: ImageData2,
    val imageNetworkState: ImageNetworkState,
    override val key: String? = null,
    val localMediaType: MediaType2,
    var shouldDownload: Boolean? = null,
    val locationLatitude: Double? = null,
    val locationLongitude: Double? = null,
    val imageBubbleMetaData: MediaMetaData?,
    val processed: Boolean = true,
    val strokeColor: ColorData?,
    val shouldShowTimestamp: Boolean = true,
    val shouldShowReadStatus: Boolean = true,
    val shouldShowHeader: Boolean = false,
    override val subtitle: TextData2? = null,
    val interactiveOptionsLayoutConfig: LayoutConfigData? = null,
    val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig? = null,
    override val messageSessionId: String? = null
) : ChatBubbleData3 {
    // Writes bubbleReactionIcon, which getSnippetConfig also returns.
    override fun setSnippetConfig(a0: BaseReactionData?) {
        bubbleReactionIcon = a0
    }

    override fun setAlert(b0: AlertData?) {
        bubbleLeftIconPopUp = b0
    }

    override fun getSnippetConfig(): BaseReactionData? {
        return bubbleReactionIcon
    }

    override fun getMediaData(): MediaType2 {
        return localMediaType
    }

    override fun getAlert(): AlertData? {
        return bubbleLeftIconPopUp
    }

    override fun getFooter(): ZiaBaseMetaData? {
        return ziaBaseMetaData
    }

    // Writes timeData, the field getMessageText returns.
    override fun setMessageText(x: TextData2?) {
        timeData = x
    }

    override fun getOwnerData(): OwnerData {
        return owner
    }

    override fun getClickAction(): BubbleBottomContainerData? {
        return bottomContainerData
    }

    // Returns isLastMessageInWindow, the same field that setFlagged writes.
    override fun isDeleted(): Boolean? {
        return isLastMessageInWindow
    }

    override fun getLayoutConfig(): LayoutConfigData? {
        return interactiveOptionsLayoutConfig
    }

    override fun setClickAction(c0: BubbleBottomContainerData?) {
        bottomContainerData = c0
    }

    // Writes internalMessageId, the field getSenderId returns, not messageId.
    override fun setSenderId(g: String?) {
        internalMessageId = g
    }

    override fun getActionList(): ReplyData? {
        return replyData
    }

    override fun setFlagged(b: Boolean?) {
        isLastMessageInWindow = b
    }

    override fun getSenderId(): String? {
        return internalMessageId
    }

    // Returns strokeColor, while setBackgroundColor writes deliveryStatusColor, so a set is never
    // read back here.
    override fun getBackgroundColor(): ColorData? {
        return strokeColor
    }

    // Returns locationLongitude; getProgress returns the latitude.
    override fun getDuration(): Double? {
        return locationLongitude
    }

    override fun getTextColor(): ColorData? {
        return deliveryStatusColor
    }

    override fun getIcon(): IconData? {
        return bubbleLeftIcon
    }

    override fun isSeen(): Boolean? {
        return hasPrimaryUserRead
    }

    override fun isHighlighted(): Boolean? {
        return isExpired
    }

    override fun getBubbleConfig(): BaseChatSnippetBubbleConfig? {
        return baseChatSnippetBubbleConfig
    }

    override fun setIcon(data: IconData?) {
        bubbleLeftIcon = data
    }

    // Writes isLastMessageInCollection, the field isPinned reads, not hasPrimaryUserRead.
    override fun setSeen(b: Boolean?) {
        isLastMessageInCollection = b
    }

    // Reads shouldShowHeader, which defaults to false.
    override fun isExpanded(): Boolean {
        return shouldShowHeader
    }

    override fun getFooter2(): ZiaInteractiveChildOptions? {
        return interactiveChildOptions
    }

    override fun getItems(): List<ZiaLabelText>? {
        return topLevelMessages
    }

    // Returns ttl as given, with no change of units.
    override fun getDuration2(): Long {
        return ttl
    }

    override fun getProgress(): Double? {
        return locationLatitude
    }

    override fun getMessageText(): TextData2? {
        return timeData
    }

    override fun setInteractionHelper(h: DeliveryStatus2?) {
        deliveryStatus = h
    }

    // Writes hasPrimaryUserRead, so isSeen reads back what this sets.
    override fun setStarred(b: Boolean?) {
        hasPrimaryUserRead = b
    }

    // Reads shouldShowReadStatus, which defaults to true.
    override fun isSelected(): Boolean {
        return shouldShowReadStatus
    }

    override fun getInteractionHelper(): DeliveryStatus2? {
        return deliveryStatus
    }

    // Writes bubbleColor, the field getBorderColor returns.
    override fun setBorderColor(d0: ColorData?) {
        bubbleColor = d0
    }

    override fun getButtons(): List<ButtonData>? {
        return buttonsData
    }

    override fun getBorderColor(): ColorData? {
        return bubbleColor
    }

    override fun isPinned(): Boolean? {
        return isLastMessageInCollection
    }

    override fun getMediaMetaData(): MediaMetaData? {
        return imageBubbleMetaData
    }

    // Every call throws NullPointerException and no field changes, so callers must not invoke it
    // on this type.
    override fun setIsCompressed(b: Boolean?) {
        throw NullPointerException()
    }

    override fun getMetaData(): ImageNetworkState {
        return imageNetworkState
    }

    override fun setBackgroundColor(data: ColorData?) {
        deliveryStatusColor = data
    }

    // Reads shouldShowTimestamp, which defaults to true.
    override fun isDisabled(): Boolean {
        return shouldShowTimestamp
    }

    override fun isPlayable(): Boolean? {
        return shouldDownload
    }
}
