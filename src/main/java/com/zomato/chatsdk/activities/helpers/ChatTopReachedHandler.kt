/*
 * Handles the chat list reaching its top. When the repository reports that its last operation
 * succeeded, it logs an event, shows a pagination loader at position zero and asks the view model
 * for older messages of the current conversation.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData
import kotlin.jvm.internal.Lambda

internal object ChatTopReachedHandler : Lambda<Unit>(1),
    Function1<ChatMainWindowFragment, Unit> {
    override fun invoke(fragment: ChatMainWindowFragment) {
        fragment.viewModel?.let { viewModel ->
            if (viewModel.repository.lastOperationStatus.first) {
                ChatEventTracker.trackEventWithDetails("USER_REACHED_BEGINING_OF_CHAT_LIST")

                val chatWindow = fragment.chatWindow
                // Checking item zero keeps repeated top-reached calls from stacking several
                // loaders at the head of the list.
                if (chatWindow.universalAdapter?.getItem(0) !is ChatWindowPaginationLoaderData) {
                    chatWindow.universalAdapter?.addItemAt(
                        0, ChatWindowPaginationLoaderData(null)
                    )
                    chatWindow.universalAdapter?.notifyItemChanged(0)
                    chatWindow.scrollToPosition(0)
                }
                fragment.viewModel?.let { currentViewModel ->
                    val initState = currentViewModel.initLiveData.value
                    // The fetch is skipped while init is LOADING, so a second request is not
                    // started; a null init state still allows it.
                    if (initState?.status != ResponseStatus.LOADING) {
                        currentViewModel.initData?.conversationId?.let { currentViewModel.getOldMessages(it) }
                    }
                }
            }
        }
    }
}
