package com.zomato.chatsdk.activities.fragments

import androidx.camera.camera2.internal.h_2
import com.zomato.chatsdk.chatuikit.data.ChildVisibility

class ChatWindowMessageVisibilityPoster(val fragment: ChatMainWindowFragment) : (Pair<String, ChildVisibility>) -> Unit {

    override fun invoke(it: Pair<String, ChildVisibility>) {
        val chatWindow = fragment.chatWindow
        val internalMessageId = it.first
        val visibility = it.second
        // Posting defers the update until the chat window's next message-loop turn, after any
        // layout in progress.
        chatWindow.post(h_2(14, chatWindow, internalMessageId, visibility))
    }
}
