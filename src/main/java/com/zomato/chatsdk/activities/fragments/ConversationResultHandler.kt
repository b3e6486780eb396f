/*
 * Reacts to the result of sending one message: the pair's first element is the local message id
 * and the second is the network response. Loading refreshes the chat. Success either patches the
 * local bubble with the server's internal id, timestamp and message, or marks it failed when the
 * server did not report success. Error marks the message failed and passes the backend error on.
 * Both success and error end by calling retryFailedMessages, so queued failed messages get another
 * attempt.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.APIStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse

class ConversationResultHandler(private val fragment: ChatMainWindowFragment) :
    Function1<Pair<*, ChatCoreBaseResponse<*>>, Unit> {
    override fun invoke(response: Pair<*, ChatCoreBaseResponse<*>>) {
        val pair = response.second
        // Actions based on response status
        when (pair.status) {
            APIStatus.LOADING -> {
                fragment.refreshChat()
            }

            APIStatus.SUCCESS -> {
                // A SUCCESS status whose data is null or has success false or null still counts as
                // a send failure for this message id.
                val data = pair.data as SendMessageResponse?
                if (data?.success == true) {
                    (response.first as String?)?.let { messageId ->
                        fragment.updateMessage(
                            messageId = messageId,
                            content = (pair.data as SendMessageResponse?)?.internalMessageId,
                            timestamp = (pair.data as SendMessageResponse?)?.timestamp,
                            message = (pair.data as SendMessageResponse?)?.message
                        )
                    }
                } else {
                    (response.first as String?)?.let { messageId ->
                        ChatMainWindowFragment.handleSendMessageFailure(fragment, messageId)
                    }
                }
                (pair.data as SendMessageResponse?)?.session?.let { sessionInfo ->
                    fragment.viewModel?.processSession(sessionInfo)
                }
                ChatMainWindowFragment.retryFailedMessages(fragment)
            }

            APIStatus.ERROR -> {
                (response.first as String?)?.let { messageId ->
                    ChatMainWindowFragment.handleSendMessageFailure(fragment, messageId)
                }
                // The error path also updates the Zia question error state, which the success path
                // never touches.
                ChatMainWindowFragment.updateZiaQuestionErrorState(fragment)
                ChatMainWindowFragment.retryFailedMessages(fragment)
                fragment.handleFetchResponse(
                    pair.error?.backendErrorResponse,
                    showRetryToast = false
                )
            }

            // A logged-out user closes the chat through the listener, if one is set.
            APIStatus.LOGOUT_USER_ERROR -> {
                fragment.listener?.onDismiss()
            }

            else -> {
                // no implementation
            }
        }
    }
}
