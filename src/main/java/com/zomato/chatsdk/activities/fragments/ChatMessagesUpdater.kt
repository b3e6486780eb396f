/*
 * Applies a complete message list and an unread count to the chat window. Items of type
 * SnippetMessageData and DataMessageBubbleContent are removed first. Then one of four paths is
 * chosen: an empty list clears the adapter; loaded history with the view at the bottom submits and
 * scrolls smoothly; loaded history while scrolled up submits and raises the unread badge; while
 * history is still loading it submits, and forces a full refresh only when the view is at the
 * bottom. While compression runs, a lottie item is appended last.
 */
package com.zomato.chatsdk.activities.fragments

import android.annotation.SuppressLint
import com.zomato.chatsdk.chatuikit.data.DataMessageBubbleContent
import com.zomato.chatsdk.chatuikit.data.SnippetMessageData
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowState
import com.zomato.chatsdk.curator.ChatUiDataFactory
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

@SuppressLint("NotifyDataSetChanged")
class ChatMessagesUpdater(
    private val fragment: ChatMainWindowFragment
) : Function1<Pair<Int, List<SnippetItem>>, Unit> {

    override fun invoke(it: Pair<Int, List<SnippetItem>>) {
        val messages = it.second

        val chatWindow = fragment.chatWindow

        val unreadCount = it.first

        // History counts as complete when the view model is not loading or the last operation's
        // status is false. For example, isLoading true with status false still gives true. A null
        // viewModel gives false.
        val isHistoryLoadComplete = fragment.viewModel?.run {
            !isLoading || repository.lastOperationStatus.first == false
        } == true

        val sanitizedMessages = mutableListOf<SnippetItem>()
        for (msg in messages) {
            if (msg !is SnippetMessageData && msg !is DataMessageBubbleContent) {
                sanitizedMessages.add(msg)
            }
        }
        val chatMessages: MutableList<SnippetItem> = sanitizedMessages

        if (chatMessages.isEmpty()) {
            chatWindow.universalAdapter?.clearItems()
        } else if (isHistoryLoadComplete && chatWindow.isAtBottom()) {
            chatWindow.universalAdapter?.submitItems(chatMessages, shouldSubmitEmptyList = true)
            chatWindow.scrollTo(ChatWindowState.SMOOTH)
        } else if (isHistoryLoadComplete) {
            chatWindow.universalAdapter?.submitItems(chatMessages, shouldSubmitEmptyList = true)
            // The badge count accumulates across calls: counts of 2 and then 3 give 5, and the
            // listener is told the new total.
            chatWindow.unreadBubbleCount += unreadCount
            chatWindow.interaction?.onUnreadCountChanged(chatWindow.unreadBubbleCount)
        } else {
            chatWindow.universalAdapter?.submitItems(chatMessages, shouldSubmitEmptyList = true)
            if (chatWindow.isAtBottom()) {
                chatWindow.universalAdapter?.notifyDataSetChanged()
            }
        }

        // The lottie item is appended after the submit, so it appears after the messages, and only
        // when buildLottieData returns non-null.
        if (fragment.viewModel?.isCompressing == true) {
            ChatUiDataFactory.buildLottieData()?.let { data ->
                chatWindow.appendMessage(data)
            }
        }
    }
}
