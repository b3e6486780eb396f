/*
 * Passes the stored internal message id to the view model's addPendingMessage; when the fragment
 * has no view model, the id is dropped.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import kotlin.jvm.internal.Lambda

internal class PendingMessageAdder(private val internalMessageId: String) : Lambda<Unit>(1),
    Function1<ChatMainWindowFragment, Unit> {
    override fun invoke(fragment: ChatMainWindowFragment) {
        fragment.viewModel?.let { viewModel -> viewModel.addPendingMessage(internalMessageId) }
    }
}
