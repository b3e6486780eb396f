/*
 * A coroutine exception handler, usable as a context element, that passes every uncaught failure
 * except cancellation to l0.reportChatError under the tag "bot_message_retry".
 */
package com.zomato.chatsdk.activities.fragments

import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object BotRetryExceptionHandler : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is how a coroutine stops normally, so it is not reported.
        if (exception !is CancellationException) {
            l0.reportChatError(exception, null, "bot_message_retry", 2)
        }
    }
}
