package com.zomato.chatsdk.chatuikit.rv.viewholders

import com.zomato.chatsdk.chatuikit.data.ChatBubbleData2

/**
 * Callbacks of the chat window's bubble holders: Interaction is implemented by the chat window,
 * ViewHolderInteraction by the bridge that forwards the holders' events to it.
 */
object ChatBubbleViewHolder {
    interface Interaction

    interface ViewHolderInteraction {
        fun onItemDisplayed(item: ChatBubbleData2?)

        fun onPaginationRequested()

        fun onHeaderTapped()
    }
}
