package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Marker interface that only narrows SnippetItem, so chat list items can be told apart from other
 * snippets.
 */
interface ChatDataItem : SnippetItem {

    /**
     * Told, as the item is added to the chat window at [index], which chat item stands before it
     * ([prevChatData], null at the top); items that group consecutive messages of one owner override
     * this, the others ignore it.
     */
    fun setInitialPreviousChatOwnData(prevChatData: ChatDataItem?, index: Int) {}
}
