/*
 * Coroutine exception handler for CSAT submission that mirrors the catch block of submitCSAT for
 * throwables escaping a coroutine it is installed in. It holds the same SubmitCSAT request, so it
 * can pick the reporting path in the same conversation-first order as the request routing. It sets
 * an error response built from the throwable's text on responseLiveData before reporting, so
 * observers receive the error before reporting runs.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Throws
import kotlinx.coroutines.CoroutineExceptionHandler

class SubmitCsatExceptionHandler(
    private val repository: FeedbackActivityRepo,
    private val request: SubmitCSAT,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    @Throws(ChatSdkInitializationException::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repository.responseLiveData.value = ChatCoreBaseResponse.error(exception.toString())

        // Report the failure against the endpoint that was requested
        if (request.conversationId != null) {
            l0.reportChatError(
                exception,
                ApiEndpoints.url(
                    ApiEndpoints.baseUrl,
                    "user/users/csat",
                ),
            )
        } else if (request.feedbackId != null) {
            l0.reportChatError(
                exception,
                "user/feedback-service/submit",
            )
        } else {
            // With neither ID set, the error is reported without an endpoint path.
            l0.reportChatError(exception)
        }
    }
}
