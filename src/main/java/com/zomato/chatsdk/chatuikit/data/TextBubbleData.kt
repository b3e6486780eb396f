/*
 * Describes one text chat bubble: its text, link colour, expansion state, identity, owner, timing,
 * reply, delivery status, icons, colours and display switches, all overriding MutableBubbleData
 * members. Fields declared var, such as isExpanded, deliveryStatus and bubbleReactionIcon, can be
 * changed on the same instance after it is built, while val fields stay fixed.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Only text, linkColor, isExpanded, messageId, internalMessageId, timeData, timestamp, owner,
 * replyData, hasPrimaryUserRead and strokeColor have no default; by default the timestamp and read
 * status show and the header is hidden.
 */
data class TextBubbleData(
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
    override var hasPrimaryUserRead: Boolean?,
    override val isExpired: Boolean? = null,
    override val ziaBaseMetaData: ZiaBaseMetaData? = null,
    override var bubbleLeftIcon: IconData? = null,
    override var bubbleLeftIconPopUp: AlertData? = null,

    override var bottomContainerData: BubbleBottomContainerData? = null,
    override var bubbleColor: ColorData? = null,
    override val strokeColor: ColorData?,
    override val shouldShowTimestamp: Boolean = true,
    override val shouldShowReadStatus: Boolean = true,
    override val shouldShowHeader: Boolean = false,
    override val subtitle: TextData? = null,
    override val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig? = null,
    override val messageSessionId: String? = null
) : MutableBubbleData {
    // Always marks the bubble as expanded, whatever the argument.
    override fun setLoading(loading: Boolean) {
        this.isExpanded = true
    }
}
