/*
 * Coroutine exception handler, keyed to the standard handler key, that passes any uncaught
 * exception to l0.reportChatError with a fixed send-message-when-disabled tag and a null second
 * argument.
 */
package com.zomato.chatsdk.activities.fragments

import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SendMessageErrorHandler(handler: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(handler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        l0.reportChatError(exception, null, "send_message_clicked_when_disabled", 2)
    }
}
