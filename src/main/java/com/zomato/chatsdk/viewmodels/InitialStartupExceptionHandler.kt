/*
 * Reports any uncaught coroutine exception under the name callback_initial_startup_flow; unlike
 * the endpoint handlers beside it, it builds and attaches no API URL.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class InitialStartupExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        val endpoint = "callback_initial_startup_flow"
        l0.reportChatError(exception, name = endpoint)
    }
}
