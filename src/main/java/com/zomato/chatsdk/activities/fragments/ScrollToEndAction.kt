package com.zomato.chatsdk.activities.fragments

import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowState

/**
 * Run after the layout once a slider has collapsed: scrolls the chat window to its last item.
 */
class ScrollToEndAction(val fragment: ChatMainWindowFragment) : (RecyclerView) -> Unit, Runnable {

    override fun run() = invoke(fragment.chatWindow)

    override fun invoke(chatWindow: RecyclerView) {
        if (chatWindow.isAttachedToWindow) {
            fragment.chatWindow.scrollTo(ChatWindowState.NONE)
        }
    }
}
