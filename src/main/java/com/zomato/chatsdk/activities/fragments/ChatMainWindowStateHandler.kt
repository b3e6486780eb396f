/*
 * Moves the fragment through a start-session request. LOADING hides the feedback layout and shows
 * the restart loader. SUCCESS stops the loader, clears the message-text and CSAT-banner flags,
 * then passes on the session and actions. ERROR reports the backend error, shows a retry toast and
 * stops the loader. DISMISS forwards to the fragment's listener, and other statuses do nothing.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.View
import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.chatuikit.helpers.showToast

class ChatMainWindowStateHandler(private val fragment: ChatMainWindowFragment) :
    Function1<ChatCoreBaseResponse<Any>, Unit> {
    override fun invoke(p1: ChatCoreBaseResponse<Any>) {
        when (p1.status) {
            ResponseStatus.LOADING -> {
                fragment.apply {
                    feedbackLayout.visibility = View.GONE
                    setRestartChatLoading(true)
                }
            }

            ResponseStatus.SUCCESS -> {
                ChatMainWindowFragment.apply {
                    with(fragment) {
                        setRestartChatLoading(false)
                        // Both flags are reset before the session and actions are processed.
                        hasMessageText = false
                        isCsatBannerVisible = false
                        // A null payload or a missing field skips the matching step, and the
                        // session is processed before the actions.
                        val postSessionRequest = p1.data as StartSessionResponse?
                        postSessionRequest?.session?.let {
                            viewModel?.processSession(session = it)
                        }

                        postSessionRequest?.actions?.let {
                            ChatMainWindowFragment.sendGenericActionable(fragment, it)
                        }
                    }
                }
            }

            ResponseStatus.ERROR -> {
                ChatMainWindowFragment.apply {
                    fragment.apply {
                        val fetchResponse = p1.error?.backendErrorResponse
                        handleFetchResponse(fetchResponse, false)
                        activity?.showToast(
                            ChatSdkInitializer.getApplication().resources.getString(R.string.chat_sdk_retry_toast)
                        )

                        // The feedback layout hidden during LOADING is shown again only if the
                        // CSAT banner flag is still set. A success in between would have cleared
                        // it.
                        if (isCsatBannerVisible) {
                            feedbackLayout.visibility = View.VISIBLE
                        }

                        // This turns off the restart loader started in LOADING, after the error
                        // has been reported.
                        setRestartChatLoading(false)
                    }
                }
            }

            ResponseStatus.DISMISS -> {
                fragment.listener?.onDismiss()
            }

            else -> {}
        }
    }
}
