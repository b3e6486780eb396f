package com.zomato.chatsdk.chatuikit.chatwindow

import com.zomato.chatsdk.chatuikit.data.ChatMessage
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

import java.io.Serializable

/**
 * Represents a single message section item in the chat list.
 *
 * Each instance wraps a [ChatMessage] and the list of [SnippetItem]s that
 * make up the rendered UI of that message bubble.
 */
data class MessageSectionItem(
    val chatCollectionData: ChatMessage,
    val snippets: List<SnippetItem>? = null
) : Serializable, Comparable<MessageSectionItem> {
    /**
     * Ordering is delegated to the wrapped message; snippets take no part.
     */
    override fun compareTo(other: MessageSectionItem): Int =
        chatCollectionData.compareTo(other.chatCollectionData)

    // The name most callers read the message under.
    val collectionData: ChatMessage
        get() = chatCollectionData
}
