/*
 * Loads a CSAT form for either a conversation or a feedback entry and publishes the outcome to the
 * repository's messageLiveData. A conversation ID wins when both are given and selects the
 * user-scoped csatForm URL; otherwise the feedback ID goes through csatForm. Any Exception,
 * including the one raised when both IDs are null, replaces the value with an error response built
 * from its text and is reported under the path that matches the branch taken.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints

suspend fun FeedbackActivityRepo.getCsatForm(
    conversationId: String?,
    feedbackId: String?,
) {
    try {
        val responseBody =
            ChatSDKBaseRepo.safeApiCall {
                if (conversationId != null) {
                    apiService.userCsatForm(
                        ApiEndpoints.url(
                            ApiEndpoints.baseUrl,
                            "user/users/csatForm",
                        ),
                        conversationId,
                    )
                } else {
                    if (feedbackId == null) {
                        // Reached only when both IDs are null, so no request is made in that case.
                        throw Exception("Either of feedback ID or Conversation ID must be non null.")
                    }
                    apiService.csatForm(feedbackId)
                }
            }
        // messageLiveData receives the body only if this call returns normally; anything thrown
        // here goes to the catch instead.
        l0.throwOnFailure(responseBody)
        messageLiveData.value = responseBody
    } catch (e: Exception) {
        messageLiveData.value = ChatCoreBaseResponse.error(e.toString())
        // Report the failure against the endpoint that was requested
        if (conversationId != null) {
            l0.reportChatApiError(
                ApiEndpoints.url(
                    ApiEndpoints.baseUrl,
                    "user/users/csatForm",
                ),
                e,
            )
        } else if (feedbackId != null) {
            l0.reportChatApiError(
                "user/feedback-service/form",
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
