/*
 * Handles uncaught coroutine exceptions by reporting them with a URL built from ApiEndpoints.base
 * and user/users/callback/closeRequest, labelled cancel_callback_request; being its own context
 * element, an instance can go straight into a coroutine builder's context.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CancelCallbackRequestExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        val endpoint = "cancel_callback_request"
        val url = ApiEndpoints.buildUrl(ApiEndpoints.base, "user/users/callback/closeRequest")
        l0.reportChatApiError(url, endpoint, exception)
    }
}
