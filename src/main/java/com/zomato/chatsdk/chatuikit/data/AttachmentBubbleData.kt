/*
 * Holds the state of one chat bubble that carries attachments: sender, ids, time, delivery and
 * read status, colors, text and a media list. Fields declared val are fixed at construction, while
 * the var ones, such as delivery status, time data, expansion and media list, are changed in place
 * afterwards. Copying from another message and ordering against other messages are both handed to
 * shared helpers rather than done here.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * Because this is a data class, equals and hashCode cover every constructor parameter, including
 * the var ones, so changing deliveryStatus, isExpanded or mediaList changes the hash of an
 * instance already stored in a hash-based collection.
 */
data class AttachmentBubbleData(
    override val replyData: ReplyData?,
    override var deliveryStatus: DeliveryStatus2?,
    override val isExpired: Boolean?,
    override val ziaBaseMetaData: ZiaBaseMetaData?,
    override var bubbleLeftIcon: IconData? = null,
    override var bubbleReactionIcon: BaseReactionData? = null,
    override var bubbleLeftIconPopUp: AlertData?,
    override var bottomContainerData: BubbleBottomContainerData? = null,
    override var bubbleColor: ColorData?,
    override var deliveryStatusColor: ColorData?,
    override val messageId: String,
    override var internalMessageId: String?,
    override val owner: OwnerData2,
    override var timeData: TextData2?,
    override var timestamp: Long,
    override var isLastMessageInCollection: Boolean? = null,
    override var isLastMessageInWindow: Boolean? = null,
    override var hasPrimaryUserRead: Boolean?,
    override var mediaList: List<ChatGenericMediaData>?,
    override val shouldShowSeparator: Boolean = false,
    override val text: TextData2,
    override var isExpanded: Boolean,
    override val leftIcon: IconData? = null,
    override val linkColor: ColorData?,
    override val strokeColor: ColorData?,
    override val shouldShowTimestamp: Boolean,
    override val shouldShowReadStatus: Boolean,
    override val shouldShowHeader: Boolean = false,
    override val subtitle: TextData2? = null,
    override val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig? = null,
    override val messageSessionId: String? = null
) : ChatBubbleData, MutableBubbleData {

    // Always marks the bubble expanded; the loader flag is not used here.
    override fun setLoading(loader: Boolean) {
        isExpanded = true
    }

    override fun copyFrom(data: ChatMessage) {
        // All copy logic lives in the shared copier; which fields it overwrites is decided there,
        // not in this class.
        ChatBubbleData2.ChatBubbleDataCopier.copyFrom(this, data)
    }

    // The list is stored by reference, as in WebViewBubbleData.
    override fun setMediaList(mediaList: java.util.ArrayList<ChatGenericMediaData>?) {
        this.mediaList = mediaList
    }

    override fun compareTo(other: ChatMessage): Int {
        // Ordering goes through the same shared comparator call that ChatMessage provides, so
        // attachment bubbles sort against other message types by that one rule.
        return ChatMessage.ChatMessageComparator.compareByTimestamp(this, other)
    }
}
