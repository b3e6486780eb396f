/*
 * Adapts a callback of nullable actions and their origin to the fragment's performActions,
 * dropping null entries first.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.repositories.data.ActionOrigin

class ChatActionsHandler(private val fragment: ChatMainWindowFragment) :
    Function2<List<ChatAction?>, ActionOrigin, Unit> {
    override fun invoke(items: List<ChatAction?>, origin: ActionOrigin) {
        fragment.performActions(items.filterNotNull(), origin)
    }
}
