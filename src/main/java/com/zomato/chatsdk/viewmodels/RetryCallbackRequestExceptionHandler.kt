/*
 * Reports uncaught coroutine exceptions labelled retry_callback_request, with a URL built from
 * ApiEndpoints.base and user/users/callback/closeRequest, the same path
 * CancelCallbackRequestExceptionHandler uses, so only the label tells the two reports apart.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RetryCallbackRequestExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        val endpoint = "retry_callback_request"
        val url = ApiEndpoints.buildUrl(ApiEndpoints.base, "user/users/callback/closeRequest")
        l0.reportChatApiError(url, endpoint, exception)
    }
}
