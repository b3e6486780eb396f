/*
 * Sends several chat messages in one request to user/users/sendMessages. The outcome is posted on
 * sendMultiMessageLiveData, paired with the bubbles that were sent. The call runs through
 * ChatSDKBaseRepo.safeApiCall, and the result goes through l0.throwOnFailure before it is posted.
 * Any Exception is mapped to a response by ExceptionMapper and posted with the same bubbles. It is
 * then passed with the URL to l0.reportChatApiError rather than rethrown.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.android.locationkit.data.ExceptionMapper
import com.zomato.chatsdk.chatcorekit.network.request.MultiMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import com.zomato.chatsdk.chatuikit.data.TextBubbleData

/**
 * messages are only echoed back to observers. messageReqList is what is actually sent, wrapped
 * with chatId as the conversationId.
 */
suspend fun ChatRepository.sendMultiMessageCoroutine(
    messages: List<TextBubbleData>,
    chatId: String,
    messageReqList: List<SendMessageRequest>
) {
    try {
        val response = ChatSDKBaseRepo.safeApiCall {
            val url = ApiEndpoints.buildUrl("user/users/sendMessages")
            val multiMessageRequest =
                MultiMessageRequest(
                    conversationId = chatId, messages = messageReqList
                )
            apiService.sendMultiMessageRequest(
                url = url, requestData = multiMessageRequest
            )
        }
        l0.throwOnFailure(response)
        sendMultiMessageLiveData.postValue(Pair(messages, response))
        // The returned messages' sending flags are cleared only when data.success is exactly true.
        // A null data or a null success leaves the flags untouched, even though the response was
        // already posted.
        if (response.data?.success == true) {
            response.data?.messages?.forEach {
                updateMessageSending(it.messageId, false)
            }
        }
    } catch (exception: Exception) {
        sendMultiMessageLiveData.postValue(
            Pair(
                messages,
                ExceptionMapper.mapException(exception, ChatCoreBaseResponse.Companion)
            )
        )
        l0.reportChatApiError(ApiEndpoints.buildUrl("user/users/sendMessages"), exception)
    }
}
