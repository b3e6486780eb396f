/*
 * Holds one image chat message and presents it through the carousel and media bubble contracts.
 * Every inherited property is a getter over a constructor property, so the constructor fields
 * remain the only store of state. Writable inherited properties pass their setters through private
 * write helpers that assign the backing var. The set-style methods assign fields that other
 * getters then read back.
 */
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
 * Data class equality and hashCode cover every constructor property, including the vars, so a
 * change made through any setter below also changes equals and hashCode, which matters while an
 * instance sits in a hash-based collection.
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
    override var image: ImageData2?,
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
    val messageSessionId: String? = null
) : ChatBubbleData3 {
    // Backs the snippetConfig setter, so snippetConfig and bubbleReactionIcon always read the same
    // value.
    private fun writeSnippetConfig(value: BaseReactionData?) {
        bubbleReactionIcon = value
    }

    private fun writeAlert(value: AlertData?) {
        bubbleLeftIconPopUp = value
    }

    override var snippetConfig: BaseReactionData? get() {
        return bubbleReactionIcon
    }
        set(value) = writeSnippetConfig(value)

    // Never null, because localMediaType has no default and is non-nullable.
    override val mediaData: MediaType2 get() {
        return localMediaType
    }

    override var alert: AlertData? get() {
        return bubbleLeftIconPopUp
    }
        set(value) = writeAlert(value)

    override val footer: ZiaBaseMetaData? get() {
        return ziaBaseMetaData
    }

    // Backs messageText, so the time text passed in at construction is what messageText returns
    // until it is reassigned.
    private fun writeMessageText(value: TextData2?) {
        timeData = value
    }

    override val ownerData: OwnerData get() {
        return owner
    }

    override var clickAction: BubbleBottomContainerData? get() {
        return bottomContainerData
    }
        set(value) = writeClickAction(value)

    // Reads the same field that setFlagged writes, so after setFlagged(true) this returns true.
    override val isDeleted: Boolean? get() {
        return isLastMessageInWindow
    }

    override val layoutConfig: LayoutConfigData? get() {
        return interactiveOptionsLayoutConfig
    }

    private fun writeClickAction(value: BubbleBottomContainerData?) {
        bottomContainerData = value
    }

    // Backs senderId, so senderId and internalMessageId are the same stored value.
    private fun writeSenderId(value: String?) {
        internalMessageId = value
    }

    override val actionList: ReplyData? get() {
        return replyData
    }

    // A null argument is stored as is, so isDeleted then returns null rather than false.
    override fun setFlagged(b: Boolean?) {
        isLastMessageInWindow = b
    }

    override var senderId: String? get() {
        return internalMessageId
    }
        set(value) = writeSenderId(value)

    override val backgroundColor: ColorData? get() {
        return strokeColor
    }

    // Returns null unless locationLongitude was given; progress behaves the same way with
    // locationLatitude.
    override val duration: Double? get() {
        return locationLongitude
    }

    // Reads deliveryStatusColor, which setBackgroundColor replaces, whereas backgroundColor reads
    // strokeColor, a val that no method here changes.
    override val textColor: ColorData? get() {
        return deliveryStatusColor
    }

    override var icon: IconData? get() {
        return bubbleLeftIcon
    }
        set(value) = writeIcon(value)

    override var isSeen: Boolean? get() {
        return hasPrimaryUserRead
    }
        set(value) = writeSeen(value)

    // Null when isExpired keeps its default.
    override val isHighlighted: Boolean? get() {
        return isExpired
    }

    override val bubbleConfig: BaseChatSnippetBubbleConfig? get() {
        return baseChatSnippetBubbleConfig
    }

    private fun writeIcon(data: IconData?) {
        bubbleLeftIcon = data
    }

    private fun writeSeen(value: Boolean?) {
        isLastMessageInCollection = value
    }

    // False by default, because shouldShowHeader defaults to false; isSelected and isDisabled
    // default to true through their flags.
    override val isExpanded: Boolean get() {
        return shouldShowHeader
    }

    override val footer2: ZiaInteractiveChildOptions? get() {
        return interactiveChildOptions
    }

    // Never null, even though the declared type allows it, because topLevelMessages is
    // non-nullable.
    override val items: List<ZiaLabelText>? get() {
        return topLevelMessages
    }

    override val duration2: Long get() {
        return ttl
    }

    override val progress: Double? get() {
        return locationLatitude
    }

    override var messageText: TextData2? get() {
        return timeData
    }
        set(value) = writeMessageText(value)

    private fun writeInteractionHelper(value: DeliveryStatus2?) {
        deliveryStatus = value
    }

    // Stores into hasPrimaryUserRead, so isSeen returns b afterwards.
    override fun setStarred(b: Boolean?) {
        hasPrimaryUserRead = b
    }

    override val isSelected: Boolean get() {
        return shouldShowReadStatus
    }

    override var interactionHelper: DeliveryStatus2? get() {
        return deliveryStatus
    }
        set(value) = writeInteractionHelper(value)

    private fun writeBorderColor(value: ColorData?) {
        bubbleColor = value
    }

    override val buttons: List<ButtonData>? get() {
        return buttonsData
    }

    override var borderColor: ColorData? get() {
        return bubbleColor
    }
        set(value) = writeBorderColor(value)

    // True by default, because isLastMessageInCollection starts as true.
    override val isPinned: Boolean? get() {
        return isLastMessageInCollection
    }

    override val mediaMetaData: MediaMetaData? get() {
        return imageBubbleMetaData
    }

    // Reads always yield null, and any assignment throws NullPointerException, so callers must
    // never set this property.
    override var isCompressed: Boolean? get() = null; set(b) {
        throw NullPointerException()
    }

    override val metaData: ImageNetworkState get() {
        return imageNetworkState
    }

    // Replaces deliveryStatusColor, which textColor then returns; backgroundColor is left
    // unchanged.
    override fun setBackgroundColor(data: ColorData?) {
        deliveryStatusColor = data
    }

    override val isDisabled: Boolean get() {
        return shouldShowTimestamp
    }

    // Returns shouldDownload directly, so it is null both by default and after clearMedia, never
    // false unless false was passed in.
    fun isPlayable(): Boolean? {
        return shouldDownload
    }

    // Callers read the title as the chat session id.
    override val title: String?
        get() = messageSessionId

    // Callers treat a media bubble that is not muted as still processing, so this is the processed flag.
    override val isMuted: Boolean
        get() = processed

    // The media now stands at a local copy, so no download is pending any more.
    override fun clearMedia() {
        // Sets the flag to null rather than false, so isPlayable then returns null.
        shouldDownload = null
    }
}
