/*
 * Coroutine exception handler for CSAT form loading that mirrors the catch block of getCsatForm
 * for throwables escaping a coroutine. It is a context element keyed by CoroutineExceptionHandler,
 * so it takes effect once added to a coroutine context. On an uncaught throwable it sets an error
 * response on the repository's messageLiveData and then reports the throwable. It picks the
 * reporting path in the same conversation-first order used to route the request.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Throws
import kotlinx.coroutines.CoroutineExceptionHandler

class CsatFormExceptionHandler(
    private val repository: FeedbackActivityRepo,
    private val conversationId: String?,
    private val feedbackId: String?,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    @Throws(ChatSdkInitializationException::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repository.messageLiveData.value = ChatCoreBaseResponse.error(exception.toString())

        // Report the failure against the endpoint that was requested
        if (conversationId != null) {
            l0.reportChatError(
                exception,
                ApiEndpoints.url(
                    ApiEndpoints.baseUrl,
                    "user/users/csatForm",
                ),
            )
        } else if (feedbackId != null) {
            l0.reportChatError(
                exception,
                "user/feedback-service/form",
            )
        } else {
            // With neither ID set, the error is reported without an endpoint path.
            l0.reportChatError(exception)
        }
    }
}
