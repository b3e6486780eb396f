/*
 * Coroutine exception handler for the call-again request that posts nothing to any LiveData; it
 * only passes the requestCallAgain endpoint URL, the retry_callback_request name and the exception
 * to l0.reportChatApiError.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RequestCallAgainExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        l0.reportChatApiError(ApiEndpoints.getUrl("user/users/callback/requestCallAgain"), "retry_callback_request", exception)
    }
}
