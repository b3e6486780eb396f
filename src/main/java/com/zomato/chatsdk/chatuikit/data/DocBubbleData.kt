/*
 * Carries the display data and mutable state of a document message bubble in chat, through the
 * DocBubbleDataImpl contract. Four fields belong to the document alone: progress colour, icon,
 * display file name and media metadata. The other fields override the interface. Var fields such
 * as path, deliveryStatus and isDownloading can change after construction, and setLoading changes
 * isExpanded.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * As a data class, equals, hashCode and copy use every constructor parameter, mutable ones
 * included, so changing deliveryStatus or isDownloading on an instance held in a hash-based
 * collection changes its hash.
 */
data class DocBubbleData(
    override var path: String,
    override val text: TextData,
    override val linkColor : ColorData?,

    override var isExpanded: Boolean,
    override val leftIcon : IconData? = null,
    override var bubbleReactionIcon: BaseReactionData? = null,

    override val replyData: ReplyData?,
    override var deliveryStatus: DeliveryStatus? = null,
    override var deliveryStatusColor : ColorData? = null,
    override var hasPrimaryUserRead: Boolean?,
    override val isExpired : Boolean? = null,

    override val ziaBaseMetaData: ZiaBaseMetaData? = null,
    override val messageId: String,
    override var internalMessageId: String?,

    override val owner: OwnerData,
    override var timeData: TextData?,
    override var timestamp: Long,

    override var isLastMessageInCollection: Boolean?  = null,
    override var isLastMessageInWindow: Boolean?  = null,
    override var bubbleLeftIcon: IconData? =  null,
    override var bubbleLeftIconPopUp: AlertData? = null,
    override var bottomContainerData: BubbleBottomContainerData? = null,

    // Custom Colors for bubble Data
    override var bubbleColor : ColorData? = null,

    override var key: String? = null,
    override var isDownloading: Boolean = false,

    val progressColorData: ColorData?,
    val docIcon: ImageData?,
    val displayFileName: TextData?,
    val docMediaData: MediaMetaData?,
    override val strokeColor: ColorData?,
    override val shouldShowTimestamp: Boolean = true,
    override val shouldShowReadStatus: Boolean = true,
    override val shouldShowHeader : Boolean = false,
    override val subtitle: TextData? = null,
    override val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig? = null,
    override val messageSessionId: String? = null
) : DocBubbleDataImpl {

    // Always expands the bubble; the passed flag is not used.
    override fun setLoading(isLoading: Boolean) {
        // This mutates this instance in place, so any earlier copy() keeps its old isExpanded
        // value.
        isExpanded = true
    }

}
