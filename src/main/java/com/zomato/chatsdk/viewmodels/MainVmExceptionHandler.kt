/*
 * Catches exceptions escaping coroutines whose context includes this handler and passes each to
 * l0.reportChatError tagged "ChatSDKMainActivityVM"; nothing is rethrown or retried.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MainVmExceptionHandler : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        l0.reportChatError(exception, null, "ChatSDKMainActivityVM", 2)
    }
}
