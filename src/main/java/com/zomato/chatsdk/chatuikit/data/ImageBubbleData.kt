/*
 * Holds the state of one image chat bubble: the image and its network state, text, timing, sender,
 * delivery, reaction and layout options, under the ImageMessageContent contract. Values declared
 * with var can change after construction, for example processed and isExpanded, while values
 * declared with val stay fixed. Ordering goes through
 * ChatMessage.ChatMessageComparator.compareByTimestamp, and copying state from another message
 * goes through ChatBubbleData2.ChatBubbleDataCopier. This class adds no logic of its own beyond
 * these delegations and two flag setters.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * As a data class, equals, hashCode and copy() cover every constructor property, mutable ones
 * included, so changing processed or isExpanded changes equality and the hash code of an instance
 * already stored in a hash-based collection. Parameters without defaults, such as image,
 * messageId, timestamp, owner, localMediaType and strokeColor, must be given by every caller.
 */
data class ImageBubbleData(override var image: ImageData,
                           override val imageNetworkState: ImageNetworkState,
                           override var shouldDownload: Boolean? = null,
                           override val text: TextData,
                           override val linkColor: ColorData?,
                           override var isExpanded: Boolean,
                           override val messageId: String,
                           override var internalMessageId: String?,
                           override var timeData: TextData?,
                           override var timestamp: Long,
                           override val owner: OwnerData,
                           override val replyData: ReplyData?,
                           override var deliveryStatus: DeliveryStatus? = null,
                           override var deliveryStatusColor: ColorData? = null,
                           override var isLastMessageInCollection: Boolean? = null,
                           override var isLastMessageInWindow: Boolean? = null,
                           override val leftIcon: IconData? = null,
                           override var bubbleReactionIcon: BaseReactionData? = null,
                           override val imageBubbleMetaData: MediaMetaData?,
                           override var hasPrimaryUserRead: Boolean?,
                           override val isExpired: Boolean? = null,
                           override val ziaBaseMetaData: ZiaBaseMetaData? = null,
                           override val locationLatitude: Double? = null,
                           override val locationLongitude: Double? = null,
                           override var bubbleLeftIcon: IconData? = null,
                           override var bubbleLeftIconPopUp: AlertData? = null,
                           override var bottomContainerData: BubbleBottomContainerData? = null,
                           override var bubbleColor: ColorData? = null,
                           override val key: String? = null,
                           override val localMediaType: MediaType2,
                           override var processed: Boolean = false,
                           override val strokeColor: ColorData?,
                           override val shouldShowTimestamp: Boolean = true,
                           override val shouldShowReadStatus: Boolean = true,
                           override val shouldShowHeader: Boolean = false,
                           override val subtitle: TextData? = null,
                           override val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig? = null,
                           override val messageSessionId: String? = null): ImageMessageContent {

    // processed starts false unless the constructor says otherwise, and this method only ever sets
    // it to true; nothing here sets it back.
    override fun markProcessed() {
        this.processed = true
    }

    // Always marks the bubble as expanded; the argument is not used.
    override fun setLoading(isLoading: Boolean) {
        this.isExpanded = true
    }

    // Hands both messages to the shared comparator, with this bubble first, and returns its result
    // unchanged, so the sign follows that comparator's rules.
    override fun compareTo(other: ChatMessage): Int {
        return ChatMessage.ChatMessageComparator.compareByTimestamp(this, other)
    }

    // Returns nothing, so any effect of the shared copier lands on this instance in place, unlike
    // the generated copy(), which builds a new object.
    override fun copyFrom(data: ChatMessage) {
        ChatBubbleData2.ChatBubbleDataCopier.copyFrom(this, data)
    }
}
