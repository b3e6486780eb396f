/*
 * Handles the result of resending a batch of failed bubbles: the pair's first element is the list
 * of ChatBubbleData sent together. Loading marks every bubble as sending, with that status's
 * colour. Success matches each bubble to a returned message by id and updates it, or marks it
 * failed when no match exists. Failure marks all of them failed. Success and failure both end by
 * calling retryFailedMessages.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.APIStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.MultiMessageResponse
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.utils.ChatBubbleColors

class RetryMessagesHandler(private val fragment: ChatMainWindowFragment) :
    Function1<Pair<*, ChatCoreBaseResponse<*>>, Unit> {
    override fun invoke(response: Pair<*, ChatCoreBaseResponse<*>>) {
        val pair = response.second
        // Actions based on response status
        when (pair.status) {
            APIStatus.LOADING -> {
                fragment.refreshChat()
                (response.first as List<ChatBubbleData>).forEach {
                    fragment.chatWindow.updateDeliveryStatus(
                        it.messageId,
                        DeliveryStatus.SENDING,
                        ChatBubbleColors.getStatusColor(DeliveryStatus.SENDING),
                    )
                }
            }

            APIStatus.SUCCESS -> {
                (response.first as List<ChatBubbleData>).forEach {
                    // Bubbles are matched by messageId, so if ids a and b are sent and only a
                    // comes back, a is updated and b is marked failed. Null data marks every
                    // bubble failed.
                    val body = (pair.data as MultiMessageResponse?)?.messages?.firstOrNull { body -> body.messageId == it.messageId }
                    if (body == null) {
                        ChatMainWindowFragment.handleSendMessageFailure(fragment, it.messageId)
                    } else {
                        fragment.updateMessage(
                            messageId = body.messageId.orEmpty(),
                            content = body.internalMessageId,
                            timestamp = body.timestamp,
                            message = body
                        )
                    }
                }
                (pair.data as MultiMessageResponse?)?.sessionInfo?.let { sessionInfo ->
                    fragment.viewModel?.processSession(sessionInfo)
                }
                ChatMainWindowFragment.retryFailedMessages(fragment)
            }

            APIStatus.FAILURE -> {
                (response.first as List<ChatBubbleData>).forEach {
                    ChatMainWindowFragment.handleSendMessageFailure(fragment, it.messageId)
                }
                ChatMainWindowFragment.retryFailedMessages(fragment)
                // The backend error is passed on only after each bubble has been marked failed and
                // the retry has been triggered.
                fragment.handleFetchResponse(
                    pair.error?.backendErrorResponse,
                    showRetryToast = false
                )
            }

            // A logged-out user dismisses the chat through the listener, if one is set.
            APIStatus.LOGOUT_USER_ERROR -> {
                fragment.listener?.onDismiss()
            }

            else -> {
                // no implementation
            }
        }
    }
}
