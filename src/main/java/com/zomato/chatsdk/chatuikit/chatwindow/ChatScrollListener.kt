package com.zomato.chatsdk.chatuikit.chatwindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.atomic.AtomicInteger

/**
 * Scroll listener that drives two behaviours:
 *
 * 1. **Load-trigger** – reports through `onLoadingStateChanged` whether the
 *    first visible item lies in the first half of a long list.
 *
 * 2. **Scroll bookkeeping** – accumulates the scroll offset in [ChatWindow.pendingUpdateCount],
 *    clears the unread count and updates [ChatWindow.autoScrollEnabled].
 */
class ChatScrollListener(val chatWindow: ChatWindow) :
    RecyclerView.OnScrollListener() {

    val scrollState = AtomicInteger(RecyclerView.SCROLL_STATE_IDLE)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only an idle state is replaced here, so the first non-idle state of a gesture is
        // recorded.
        scrollState.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (!scrollState.compareAndSet(RecyclerView.SCROLL_STATE_SETTLING, newState)) {
                    scrollState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
                }
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // Every drag start asks the interaction to retry.
                chatWindow.interaction?.onRetryRequested()
                scrollState.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newState)
            }

            RecyclerView.SCROLL_STATE_SETTLING -> {
                scrollState.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
            }
        }

        // ── Load trigger ──────────────────────────────────────────────────
        val totalItems = chatWindow.universalAdapter?.itemCount ?: 0
        // The load check runs only when half the items exceed MAX_BUBBLES.
        if (totalItems * 0.5 > ChatWindow.MAX_BUBBLES) {
            val lm = recyclerView.layoutManager as? LinearLayoutManager
            // Without a linear layout manager the index equals the item count, so conditionA is
            // false.
            val firstVisibleIndex = lm?.findFirstVisibleItemPosition() ?: (chatWindow.universalAdapter?.itemCount ?: 0)
            val conditionA = firstVisibleIndex < totalItems * 0.5
            val conditionB = !chatWindow.isAtBottom()
            val conditionC = chatWindow.unreadBubbleCount < 1
            if (conditionA && conditionB && conditionC) {
                // While settling nothing is reported, but the false report below is also skipped.
                if (RecyclerView.SCROLL_STATE_SETTLING != newState) {
                    chatWindow.interaction?.onLoadingStateChanged(true)
                }
                return
            }
        }
        chatWindow.interaction?.onLoadingStateChanged(false)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val state = scrollState.get()
        // Offsets accumulate only while dragging or settling; the sum is kept at or below zero, so
        // downward scrolling never leaves a positive count.
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            chatWindow.pendingUpdateCount.getAndAdd(dy)
            if (chatWindow.pendingUpdateCount.get() > 0) {
                chatWindow.pendingUpdateCount.set(0)
            }
        }
        // Reaching the edge where scrolling by -1 is impossible is reported as the bottom.
        if (!chatWindow.canScrollVertically(-1)) {
            chatWindow.interaction?.onScrolledToBottom()
        }
        if (chatWindow.isAtBottom() && chatWindow.unreadBubbleCount > 0) {
            chatWindow.unreadBubbleCount = 0
            chatWindow.interaction?.onUnreadCountChanged(0)
        }
        val lm = recyclerView.layoutManager as? LinearLayoutManager
        val itemCount = lm?.itemCount ?: 0
        val lastVisible = lm?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
        // Auto-scroll stays on while the last visible item is within scrollThreshold of the end,
        // e.g. last 95, threshold 5, count 100 gives true.
        chatWindow.autoScrollEnabled =
            itemCount > 0 && lastVisible + chatWindow.scrollThreshold >= itemCount
    }
}
