/*
 * Sends a bot message request to the user/bot endpoint and publishes the outcome to
 * messageUpdateResult, paired with the request's messageId so observers can tell which message it
 * belongs to. After a success is published, the message may also be deleted. Any Exception is
 * mapped to an error response for that same messageId and reported against the endpoint.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.android.locationkit.data.ExceptionMapper
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints

suspend fun ChatSDKMainActivityRepo.ziaSubmitRequest(request: ZiaSubmitRequest) {
    try {
        val response = ChatSDKBaseRepo.safeApiCall {
            chatCoreApiService.ziaSubmit(
                ApiEndpoints.url(ApiEndpoints.baseUrl, "user/bot"),
                request,
            )
        }

        l0.throwOnFailure(response)
        messageUpdateResult.value = Pair(request.messageId, response)

        // This is true only when data is non-null and its flag is true; null data counts as false.
        val shouldDelete = response.data?.shouldDelete == true
        if (shouldDelete) {
            deleteFailedMessage(request.messageId, false)
        }
    } catch (ex: Exception) {
        messageUpdateResult.value =
            Pair(request.messageId, ExceptionMapper.toErrorResponse(ex, ChatCoreBaseResponse))
        l0.reportChatApiError(ApiEndpoints.url(ApiEndpoints.baseUrl, "user/bot"), ex)
    }
}
