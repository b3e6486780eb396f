/*
 * Submits CSAT feedback to user/users/csat through ChatSDKBaseRepo.safeApiCall, checks the result
 * with l0.throwOnFailure, and posts it to submitCsatLiveData. Any Exception instead posts an error
 * built from its text and is passed with the URL to l0.reportChatApiError.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints

suspend fun ChatRepository.submitFeedbackCoroutine(
    feedbackData: SubmitCSAT
) {
    try {
        val response = ChatSDKBaseRepo.safeApiCall {
            val url = ApiEndpoints.buildUrl("user/users/csat")
            apiService.userSubmitCSAT(url = url, requestData = feedbackData)
        }
        l0.throwOnFailure(response)
        submitCsatLiveData.postValue(response)
    } catch (exception: Exception) {
        // This is the same error shape that CsatExceptionHandler posts, so observers see one
        // format from both paths.
        submitCsatLiveData.postValue(ChatCoreBaseResponse.error(exception.toString()))
        l0.reportChatApiError(ApiEndpoints.buildUrl("user/users/csat"), exception)
    }
}
