/*
 * Handles each status update of a message fetch. On success it passes the returned messages, then
 * the actions, then the session to the fragment. On error it clears the pagination loader and
 * hands the backend error to the fragment. On dismiss it tells the fragment's listener. As a plain
 * function object, it can be passed wherever a callback taking a ChatCoreBaseResponse is expected.
 */
package com.zomato.chatsdk.activities.fragments

import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.init.ChatSdkInitializer

class ChatMainWindowPaginationHandler(private val fragment: ChatMainWindowFragment) :
    Function1<ChatCoreBaseResponse<Any>, Unit> {

    /**
     * LOADING and any status not listed here fall through with no effect.
     */
    override fun invoke(p1: ChatCoreBaseResponse<Any>) {
        when (p1.status) {
            ResponseStatus.LOADING -> {
            }

            ResponseStatus.SUCCESS -> {
                // Opening the companion object's scope and the fragment together makes members of
                // both callable without a qualifier.
                ChatMainWindowFragment.apply {
                    with(fragment) {
                        val getMessageResponse =
                            p1.data as GetMessageResponse?

                        getMessageResponse?.messages?.forEach { handleMessage(it) }
                        getMessageResponse?.actions?.let {
                            sendGenericActionable(it)
                        }

                        getMessageResponse?.session?.let {
                            viewModel?.processSession(session = it)
                        }
                    }
                }
            }

            ResponseStatus.ERROR -> {
                with(fragment) {
                    // This cleanup runs only while the view model reports loading. The toast
                    // appears only if the pagination loader is visible, and a loader row at
                    // adapter position 0 is removed.
                    if (viewModel?.isLoading() == true) {
                        if (chatWindow.getPaginationLoaderVisibility()) {
                            activity?.showToast(
                                ChatSdkInitializer.getApplication().resources.getString(R.string.chat_sdk_get_message_failed)
                            )
                        }
                        val universalAdapter = chatWindow.universalAdapter
                        if (universalAdapter
                                ?.getItem(0) is ChatWindowPaginationLoaderData
                        ) {
                            universalAdapter?.removeItem(0)
                        }
                    }
                    // The backend error body, possibly null, goes to handleFetchResponse whether
                    // or not the loading cleanup above ran.
                    val fetchResponse = p1.error?.backendErrorResponse
                    handleFetchResponse(fetchResponse, false)
                }
            }

            ResponseStatus.DISMISS -> {
                fragment.listener?.onDismiss()
            }

            else -> {}
        }
    }
}
