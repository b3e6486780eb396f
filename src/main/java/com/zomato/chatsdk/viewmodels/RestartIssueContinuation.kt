/*
 * Restarts an issue by asking the repository to update its status for the last message ID with the
 * restart parameter and the conversation context, then posts the result to conversationLiveData.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.request.CallbackRequestParams
import com.zomato.chatsdk.chatcorekit.network.request.IssueMetaData

internal class RestartIssueContinuation(val viewModel: ChatSDKMainActivityVM) {

    suspend fun run() {
        val result = viewModel.repository.updateIssueStatus(
            viewModel.lastMessageId,
            IssueMetaData(viewModel.initData?.conversationContext),
            CallbackRequestParams.restart
        )
        viewModel.conversationLiveData.postValue(result)
    }
}
