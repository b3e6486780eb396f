/*
 * Reacts to the result of an API-call action, paired with the queued message that triggered it;
 * either half may be null. Failure marks that message failed, updates the question error state,
 * retries failed messages and shows the backend error. Success hands any custom data to the
 * fragment and also retries failed messages. ERROR dismisses the window and REFRESH reloads the
 * chat.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse

class ResponseStatusHandler(val fragment: ChatMainWindowFragment) :
    Function1<Pair<SendMessageQueueData?, ChatCoreBaseResponse<ApiCallActionResponse>?>, Unit> {
    override fun invoke(it: Pair<SendMessageQueueData?, ChatCoreBaseResponse<ApiCallActionResponse>?>) {
        // A null response lands in the null branch and does nothing.
        when (it.second?.status) {
            ResponseStatus.FAILURE -> {
                // Without a queued message or message id, only the shared failure steps below run.
                it.first?.messageId?.let { messageId ->
                    ChatMainWindowFragment.handleSendMessageFailure(fragment, messageId)
                }
                ChatMainWindowFragment.updateZiaQuestionErrorState(fragment)
                ChatMainWindowFragment.retryFailedMessages(fragment)
                fragment.handleFetchResponse(
                    it.second?.error?.backendErrorResponse, false)
            }
            ResponseStatus.SUCCESS -> {
                it.second?.data?.let { response ->
                    response.customData?.let { customData ->
                        fragment.parseCustomTapData(
                            customData, it.first?.messageId
                        )
                    }
                }
                ChatMainWindowFragment.retryFailedMessages(fragment)
            }
            ResponseStatus.ERROR -> {
                fragment.listener?.onDismiss()
            }
            ResponseStatus.REFRESH -> {
                fragment.refreshChat()
            }
            null -> {
                // no-op
            }
            else -> {}
        }
    }
}
