/*
 * Sends a message through the fragment's view model, passing the stored path, conversation id and
 * internal id in that order. Without a view model nothing is sent.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import kotlin.jvm.internal.Lambda

internal class NavigateHandler(private val internalId: String, private val path: String, private val conversationId: String) : Lambda<Unit>(1),
    Function1<ChatMainWindowFragment, Unit> {
    override fun invoke(fragment: ChatMainWindowFragment) {
        fragment.viewModel?.let { viewModel -> viewModel.sendMessage(path, conversationId, internalId) }
    }
}
