/*
 * Holds everything needed to draw one Zia chat bubble: its messages, buttons, options, owner,
 * timing, delivery state and styling. Most fields are fixed when the bubble is built, while the
 * `var` fields can be updated on the same object later. `copyFrom` runs the `ZiaBubbleData`
 * default copy first, then sets the options visibility from the source bubble.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * As a data class, `equals`, `hashCode` and `copy` use every constructor property, including the
 * mutable ones, so changing a `var` changes equality. `copy()` is shallow, so copies share one
 * `interactiveChildOptions` object.
 */
data class ZiaBaseChatBubbleData(
    override val topLevelMessages: List<ZiaLabelText>,
    override val buttonsData: List<ButtonData>?,
    override val interactiveChildOptions: ZiaInteractiveChildOptions,
    override val ttl: Long,
    val type: String? = null,
    override val messageId: String,
    override var internalMessageId: String?,
    override val owner: OwnerData2,
    override var timeData: TextData2?,
    override var timestamp: Long,
    override var isLastMessageInCollection: Boolean? = true,
    override var isLastMessageInWindow: Boolean? = null,
    override val replyData: ReplyData? = null,
    override var deliveryStatus: DeliveryStatus2? = null,
    override var deliveryStatusColor: ColorData? = null,
    override var hasPrimaryUserRead: Boolean? = null,
    override val ziaBaseMetaData: ZiaBaseMetaData? = null,
    override val isExpired: Boolean? = null,
    override var bubbleLeftIcon: IconData? = null,
    override var bubbleReactionIcon: BaseReactionData? = null,
    override var bubbleLeftIconPopUp: AlertData? = null,
    override var bottomContainerData: BubbleBottomContainerData? = null,
    override var bubbleColor: ColorData? = null,
    override val strokeColor: ColorData?,
    override val shouldShowTimestamp: Boolean = true,
    override val shouldShowReadStatus: Boolean = true,
    override val shouldShowHeader: Boolean = false,
    override val subtitle: TextData2? = null,
    override val interactiveOptionsLayoutConfig: LayoutConfigData? = null,
    override val baseChatSnippetBubbleConfig: BaseChatSnippetBubbleConfig? = null,
    override val messageSessionId: String? = null
) : ZiaBubbleData {

    // Changes `visibility` inside the shared `interactiveChildOptions` object, so every copy made
    // with `copy()` sees the new flag.
    override fun copyFrom(data: ChatMessage) {
        // Running the inherited copy first lets the next line have the last word on the visibility
        // flag.
        super.copyFrom(data)

        // Takes the options flag from the bubble being copied; false when it is not a Zia bubble.
        interactiveChildOptions.visibility =
            (data as? ZiaBaseChatBubbleData)?.interactiveChildOptions?.visibility ?: false
    }

}
