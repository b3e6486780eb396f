/*
 * Turns an uncaught failure in a CSAT-submit coroutine into an error response on the repository's
 * submitCsatLiveData. The exception is then passed with the user/users/csat URL to
 * l0.reportChatError.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * It must be built with CoroutineExceptionHandler.Key so that the context finds it as its
 * exception handler.
 */
class CsatExceptionHandler(
    exceptionHandler: CoroutineExceptionHandler.Key,
    private val repository: ChatRepository,
): AbstractCoroutineContextElement(exceptionHandler), CoroutineExceptionHandler {


    @Throws(ChatSdkInitializationException::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repository.submitCsatLiveData.postValue(
            ChatCoreBaseResponse.error(exception.toString())
        )
        l0.reportChatError(exception, url = ApiEndpoints.buildUrl("user/users/csat"))
    }
}
