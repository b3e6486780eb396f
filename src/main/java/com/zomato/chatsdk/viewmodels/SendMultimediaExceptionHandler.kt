/*
 * Coroutine exception handler that passes each exception it receives, named
 * send_multimedia_message_flow, to l0.reportChatError; unlike the location handler, it posts no
 * failure state for observers.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SendMultimediaExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        l0.reportChatError(exception, name = "send_multimedia_message_flow")
    }
}
