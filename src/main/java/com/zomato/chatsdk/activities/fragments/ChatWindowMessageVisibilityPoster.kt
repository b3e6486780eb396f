/*
 * Applies a child-visibility change to one chat message, deferred via post on the chat window so
 * the lookup and notification run later.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.CarouselBubbleData
import com.zomato.chatsdk.chatuikit.data.ChildVisibility

class ChatWindowMessageVisibilityPoster(val fragment: ChatMainWindowFragment) : (Pair<String, ChildVisibility>) -> Unit {

    override fun invoke(it: Pair<String, ChildVisibility>) {
        val chatWindow = fragment.chatWindow
        val internalMessageId = it.first
        val visibility = it.second
        chatWindow.post {
            // If the message is gone by then, nothing happens.
            val resolved = chatWindow.findMessageByInternalId(internalMessageId) ?: return@post
            (resolved.second as? CarouselBubbleData)?.footer2?.visibility = visibility == ChildVisibility.VISIBLE
            // The ChildVisibility value itself is the payload.
            chatWindow.universalAdapter?.notifyItemChanged(resolved.first, visibility)
        }
    }
}
