/*
 * Hands any exception that reaches it as a coroutine's uncaught-exception handler to
 * l0.reportChatError, with the label send_deeplink_message and the value 2, instead of rethrowing
 * it.
 */
package com.zomato.chatsdk.activities.fragments

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller supplies the context key; coroutines look their exception handler up under
 * CoroutineExceptionHandler.Key.
 */
class DeeplinkExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    @Throws(ChatSdkInitializationException::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        l0.reportChatError(exception, null, "send_deeplink_message", 2)
    }
}
