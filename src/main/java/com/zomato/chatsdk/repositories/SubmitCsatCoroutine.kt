/*
 * Submits a CSAT response and publishes the result to the repository's responseLiveData. Routing
 * depends on the IDs inside the request itself: a conversation ID sends the full request to the
 * user-scoped csat URL, and otherwise a feedback ID sends it through submitCSAT. On any Exception,
 * including the case where both IDs are null, responseLiveData gets an error response built from
 * the exception text. The failure is then reported under the path matching the branch taken.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints

suspend fun FeedbackActivityRepo.submitCSAT(request: SubmitCSAT) {
    try {
        val responseBody =
            ChatSDKBaseRepo.safeApiCall {
                if (request.conversationId != null) {
                    apiService.userSubmitCSAT(
                        ApiEndpoints.url(
                            ApiEndpoints.baseUrl,
                            "user/users/csat",
                        ),
                        request,
                    )
                } else {
                    if (request.feedbackId == null) {
                        // With neither ID set, this fails before any request is made.
                        throw Exception("Either of feedback ID or Conversation ID must be non null.")
                    }
                    apiService.submitCSAT(request)
                }
            }
        l0.throwOnFailure(responseBody)
        responseLiveData.value = responseBody
    } catch (e: Exception) {
        responseLiveData.value = ChatCoreBaseResponse.error(e.toString())
        // Report the failure against the endpoint that was requested
        if (request.conversationId != null) {
            l0.reportChatApiError(
                ApiEndpoints.url(
                    ApiEndpoints.baseUrl,
                    "user/users/csat",
                ),
                e,
            )
        } else if (request.feedbackId != null) {
            l0.reportChatApiError(
                "user/feedback-service/submit",
                e,
            )
        } else {
            l0.reportChatApiError(
                "",
                e,
            )
        }
    }
}
