/*
 * Reacts to the outcome of a send-message call, given as a pair of the message id and the
 * response. Success applies the returned actions, stamps the message with its internal id and
 * timestamp, shows any bot replies and processes session info. Failure marks the message failed
 * and surfaces the backend error. Both paths then refresh the question error state, while ERROR
 * dismisses the window and REFRESH does nothing.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatResponseData
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus

class ApiResponseHandler(val fragment: ChatMainWindowFragment) :
    Function1<Pair<String, ChatCoreBaseResponse<ChatResponseData>>, Unit> {
    override fun invoke(it: Pair<String, ChatCoreBaseResponse<ChatResponseData>>) {
        when (it.second.status) {
            ResponseStatus.SUCCESS -> {
                // Actions are sent before the message is updated; a null data or actions list
                // skips this step.
                it.second.data?.actions?.let { actions ->
                    fragment.sendGenericActionable(actions)
                }
                fragment.updateMessage(it.first,
                    it.second.data?.internalMessageId,
                    it.second.data?.timestamp,
                    null)
                it.second.data?.let { respData ->
                    respData.botConversationInfo?.messages?.forEach { msgBody ->
                        fragment.handleMessage(msgBody)
                    }
                    // Inside this lambda, it is the session info, which shadows the outer pair.
                    respData.sessionInfo?.let {
                        fragment.viewModel?.processSession(it)
                    }
                }
                ChatMainWindowFragment.updateZiaQuestionErrorState(fragment)
            }
            ResponseStatus.FAILURE -> {
                ChatMainWindowFragment.handleSendMessageFailure(fragment, it.first)
                fragment.handleFetchResponse(
                    it.second.error?.backendErrorResponse,
                    false
                )
                ChatMainWindowFragment.updateZiaQuestionErrorState(fragment)
            }
            ResponseStatus.ERROR -> {
                fragment.listener?.onDismiss()
            }
            ResponseStatus.REFRESH -> {
                // no-op
            }
            else -> {}
        }
    }
}
