/*
 * Turns an uncaught failure in a bot-message coroutine into an error result on the repository's
 * botResponseLiveData. The result is keyed by the request's message id, and the exception is then
 * passed with the user/bot URL to l0.reportChatError.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key given to the superclass must be CoroutineExceptionHandler.Key, because that is the key
 * under which coroutines look up their exception handler in the context.
 */
class BotMessageExceptionHandler(
    exceptionHandler: CoroutineExceptionHandler.Key,
    private val repository: ChatRepository,
    private val request: ZiaSubmitRequest,
): AbstractCoroutineContextElement(exceptionHandler), CoroutineExceptionHandler {


    @Throws(ChatSdkInitializationException::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The error text is exception.toString(), which is the class name followed by the message
        // when one is present.
        repository.botResponseLiveData.postValue(
            Pair(
                request.messageId,
                ChatCoreBaseResponse.error(exception.toString())
            )
        )
        l0.reportChatError(exception, url = ApiEndpoints.buildUrl("user/bot"))
    }
}
