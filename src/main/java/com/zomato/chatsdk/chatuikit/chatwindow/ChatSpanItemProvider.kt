package com.zomato.chatsdk.chatuikit.chatwindow

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager.ItemProvider

/**
 * Bridges [ChatWindow] to the [ItemProvider] interface expected by
 * [com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager].
 *
 * This lets the span-layout manager read adapter items by position
 * from the chat window's adapter.
 */
class ChatSpanItemProvider(val chatWindow: ChatWindow) : ItemProvider {
    /**
     * Returns null when the adapter is not yet set.
     */
    override fun getItemAtPosition(position: Int): Any? {
        val adapter = chatWindow.universalAdapter
        return adapter?.getItem(position)
    }
}
