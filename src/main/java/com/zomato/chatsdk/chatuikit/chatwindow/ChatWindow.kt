package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ZiaBaseMetaData
import com.zomato.chatsdk.chatuikit.data.BubbleEvent
import com.zomato.chatsdk.chatuikit.data.CarouselBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.ChatDataItem
import com.zomato.chatsdk.chatuikit.data.ChatMessage
import com.zomato.chatsdk.chatuikit.data.ChatSide
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData
import com.zomato.chatsdk.chatuikit.data.SystemMessageType1Data
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.TypingBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowState
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.TextHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import java.util.concurrent.atomic.AtomicInteger

class ChatWindow @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: ChatInteractionListener? = null,
) : RecyclerView(ctx, attrs, defStyleAttr) {
    var universalAdapter: ItemAdapter? = null
    var unreadBubbleCount = 0
    var firstNewMessagePosition: Int? = null

    var interaction: ChatInteractionListener? = interaction
    var autoScrollEnabled = true
    val pendingUpdateCount = AtomicInteger(0)
    val scrollThreshold = 5

    /**
     * When the window gets shorter (the keyboard opening), the list is moved up by the lost
     * height so the messages that sat at the bottom stay in sight.
     */
    val chatLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
        if (bottom < oldBottom) {
            post { scrollBy(0, oldBottom - bottom) }
        }
    }

    fun addBubbles(
        bubbleDataList: List<SnippetItem>,
        clearNewMarker: Boolean,
    ) {
        val bubbleAddPosition = getBubbleAddPosition()
        val prevItem = universalAdapter?.getItem(bubbleAddPosition - 1)
        val prevItemInList = prevItem as? ChatDataItem
        post {
            this.apply {
                bubbleDataList.forEachIndexed { index, newBubble ->
                    val currItemInList = newBubble as? ChatDataItem
                    currItemInList?.setInitialPreviousChatOwnData(
                        prevChatData = prevItemInList,
                        index = bubbleAddPosition - 1 + index,
                    )
                }
            }
        }

        val isAtBottom = isAtBottom() || clearNewMarker
        universalAdapter?.addAllItemsAt(bubbleAddPosition, bubbleDataList)
        if (isAtBottom) {
            if (clearNewMarker) {
                firstNewMessagePosition = null
            } else if (firstNewMessagePosition == null) {
                firstNewMessagePosition = bubbleAddPosition
            }
            post { smoothScrollToPosition(bubbleAddPosition) }
        } else {
            bubbleDataList.forEach {
                if ((it as? ChatBubbleData)?.ownerData?.ownerType == ChatSide.RECEIVER) {
                    unreadBubbleCount++
                }
            }
            interaction?.onUnreadCountChanged(unreadBubbleCount)
        }
    }

    private fun getBubbleAddPosition() =
        universalAdapter
            ?.let { adapter ->
                if (isLastItemBubbleData()) {
                    adapter.items.size - 1
                } else {
                    adapter.items.size
                }
            }
            ?: 0

    fun appendMessage(message: TypingBubbleData) {
        if (this.isLastItemBubbleData()) return
        universalAdapter?.addItemAt(universalAdapter?.items?.size ?: 0, message)
        if (isAtBottom()) {
            post {
                smoothScrollToPosition(
                    (universalAdapter?.items?.size ?: 0) - 1,
                )
            }
        }
    }

    fun getMessagesByTag(tag: String?): ArrayList<ChatBubbleData>? {
        if (tag == null) return null
        val baseChatBubbleMessageList: ArrayList<ChatBubbleData> = ArrayList()
        universalAdapter?.let { adapter ->
            adapter.items.forEach { item ->
                if (item is ChatBubbleData) {
                    val footer: ZiaBaseMetaData? = item.footer
                    if (footer?.associatedParentInternalMessageId == tag) {
                        baseChatBubbleMessageList.add(item)
                    }
                }
            }
        }
        return baseChatBubbleMessageList
    }

    fun findMessageById(messageID: String): Pair<Int, ChatBubbleData2>? {
        universalAdapter?.let {
            for ((index, item) in it.items.withIndex()) {
                if (item is ChatBubbleData2 && item.messageId == messageID) {
                    return Pair(index, item)
                }
            }
        }
        return null
    }

    fun findMessageByInternalId(messageID: String): Pair<Int, ChatBubbleData2>? {
        if (messageID == "") return null
        universalAdapter?.let {
            for ((index, item) in it.items.withIndex()) {
                if (item is ChatBubbleData2 && item.senderId == messageID) {
                    return Pair(index, item)
                }
            }
        }
        return null
    }

    fun isLastItemBubbleData(): Boolean {
        val lastBubbleData = universalAdapter?.items?.lastOrNull()
        return lastBubbleData is TypingBubbleData
    }

    fun isAtBottom(): Boolean = !canScrollVertically(1) || autoScrollEnabled

    fun scrollTo(
        scrollType: ChatWindowState,
    ) {
        val bottomMostPosition = (universalAdapter?.items?.size ?: 0) - 1
        if (bottomMostPosition < 0) return

        when (scrollType) {
            ChatWindowState.SCROLL_IN_ONE_SCREEN -> {
                smoothScrollToPosition(bottomMostPosition)
            }
            ChatWindowState.SCROLL_IN_FEW_SCREENS -> {
                ViewUtils2.scrollToPositionSmoothly(this, bottomMostPosition)
            }
            else -> {
                scrollToPosition(bottomMostPosition)
            }
        }

        if (unreadBubbleCount > 0) {
            unreadBubbleCount = 0
            interaction?.onUnreadCountChanged(0)
        }
        interaction?.onLoadingStateChanged(false)
    }

    fun updateDeliveryStatus(
        messageID: String,
        deliveryStatus: DeliveryStatus2?,
        data: ColorData?,
    ) {
        findMessageById(messageID)?.let {
            it.second.interactionHelper = deliveryStatus
            it.second.setBackgroundColor(data)
            universalAdapter?.notifyItemChanged(it.first, BubbleEvent.UPDATE_DELIVERY_STATUS)
        }
    }

    fun updateDeliveryStatusByInternalId(
        internalMessageId: String,
        deliveryStatus: DeliveryStatus2?,
        data: ColorData?,
    ) {
        findMessageByInternalId(internalMessageId)?.let {
            it.second.interactionHelper = deliveryStatus
            it.second.setBackgroundColor(data)
            universalAdapter?.notifyItemChanged(it.first, BubbleEvent.UPDATE_DELIVERY_STATUS)
        }
    }

    fun updateMessageBody(
        messageID: String,
        message: ChatMessage?,
    ) {
        if (message !is ChatBubbleData) return
        findMessageById(messageID)?.let {
            it.second.copyFrom(message)
            universalAdapter?.notifyItemChanged(it.first, BubbleEvent.UPDATE_MESSAGE_BODY)
        }
    }

    // The property form the chat window's helpers read.
    @get:JvmName("failedMessagesList")
    val failedMessages: List<TextBubbleData>
        get() = getFailedMessages()

    fun getFailedMessages(): List<TextBubbleData> {
        val failedMessages = mutableListOf<TextBubbleData>()
        universalAdapter?.let { adapter ->
            var receiverMsgFound = 0
            for (i in adapter.items.size downTo 0) {
                val itemData = adapter.getItem(i)
                val item = itemData as? TextBubbleData ?: continue
                if (item.owner.ownerType == ChatSide.RECEIVER) {
                    receiverMsgFound++
                    if (receiverMsgFound >= 2) {
                        break
                    }
                } else if (item.interactionHelper == DeliveryStatus2.FAILED) {
                    failedMessages.add(item)
                }
            }
            // Collected from the bottom up, so hand them back in list order
            return failedMessages.asReversed()
        }
        return failedMessages
    }

    fun getLastZiaMessage(): CarouselBubbleData? {
        val size = universalAdapter?.items?.size ?: 0
        for (i in size - 1 downTo 0) {
            val item = universalAdapter?.getItem(i)
            if (item is CarouselBubbleData) {
                return item
            }
        }
        return null
    }

    fun getLastZiaMessageQuestionId(): String? {
        val size = universalAdapter?.items?.size ?: 0
        for (i in size - 1 downTo 0) {
            val item = universalAdapter?.getItem(i)
            if (item is CarouselBubbleData) {
                return item.senderId
            }
        }
        return null
    }

    fun getLastZiaMessageReceivedQuestionId(): String? {
        universalAdapter?.let { adapter ->
            for (i in adapter.items.size downTo 0) {
                val item = adapter.getItem(i)
                if (item is ChatBubbleData && item.ownerData?.ownerType == ChatSide.RECEIVER) {
                    val itemAlt = item as? ZiaBaseChatBubbleData
                    return itemAlt?.internalMessageId
                } else if (item is SystemMessageType1Data) {
                    return null
                }
            }
        }
        return null
    }

    fun getPaginationLoaderVisibility(): Boolean = universalAdapter?.getItem(0) is ChatWindowPaginationLoaderData

    fun setBottomPadding(showExtraPadding: Boolean) {
        val bottomPadding = if (showExtraPadding) R.dimen.sushi_spacing_extra else R.dimen.dimen_0
        ViewUtils2.applyLayoutConfig(
            this,
            LayoutConfigData(
                0,
                0,
                0,
                0,
                0,
                bottomPadding,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro,
                0,
                0,
            ),
        )
    }

    inner class MessageDiffCallback : UniversalDiffCallback<SnippetItem>() {
        override fun itemsMatch(
            oldItem: SnippetItem,
            newItem: SnippetItem,
        ): Boolean {
            if (oldItem is ChatBubbleData && newItem is ChatBubbleData) {
                if (oldItem.timestamp != newItem.timestamp ||
                    oldItem.interactionHelper != newItem.interactionHelper ||
                    oldItem.isPinned != newItem.isPinned ||
                    oldItem.isDeleted != newItem.isDeleted
                ) {
                    return false
                }
            }
            return true
        }

        override fun contentsMatch(
            oldItem: SnippetItem,
            newItem: SnippetItem,
        ): Boolean =
            if (oldItem is ChatMessage && newItem is ChatMessage) {
                oldItem.messageId == newItem.messageId
            } else if (oldItem is TextHolder && newItem is TextHolder) {
                oldItem.id == newItem.id && oldItem.text == newItem.text
            } else {
                oldItem == newItem
            }
    }

    interface ChatInteractionListener {
        val isInteractionEnabled: Boolean

        val isPaginationEnabled: Boolean

        fun onRetryRequested()

        fun onUnreadCountChanged(count: Int)

        fun onLoadingStateChanged(isLoading: Boolean)

        fun onScrolledToBottom()
        fun onSwipedLeft(bubble: ChatBubbleData)
        fun onSwipedRight(bubble: ChatBubbleData)
    }

    companion object {
        const val MAX_BUBBLES = 20
    }
}
