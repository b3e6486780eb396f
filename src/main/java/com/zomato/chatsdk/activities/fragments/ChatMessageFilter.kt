/*
 * Filters a batch of incoming snippets before appending it to the chat window. Chat bubbles are
 * kept only if no message with the same id is already shown, SnippetMessageData and
 * DataMessageBubbleContent items are dropped, and every other item is kept. The boolean in the
 * pair sets the bottom padding.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2
import com.zomato.chatsdk.chatuikit.data.DataMessageBubbleContent
import com.zomato.chatsdk.chatuikit.data.SnippetMessageData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class ChatMessageFilter(
    private val fragment: ChatMainWindowFragment
) : Function1<Pair<Boolean, List<SnippetItem>>, Unit> {

    override fun invoke(pair: Pair<Boolean, List<SnippetItem>>) {
        val responseSnippets = pair.second
        val filteredMessages = mutableListOf<SnippetItem>()

        for (snippet in responseSnippets) {
            when (snippet) {
                is ChatBubbleData2 -> {
                    // This check prevents a bubble that is already on screen from being added a
                    // second time.
                    if (fragment.chatWindow.findMessageById(snippet.messageId) == null) {
                        filteredMessages.add(snippet)
                    }
                }
                !is SnippetMessageData -> {
                    if (snippet !is DataMessageBubbleContent) {
                        filteredMessages.add(snippet)
                    }
                }
                else -> Unit
            }
        }

        fragment.chatWindow.apply {
            // Both steps are queued with post, so the padding is set before the bubbles are added,
            // and in the same run.
            post {
                setBottomPadding(pair.first)
                addBubbles(filteredMessages, false)
            }
        }
    }
}
