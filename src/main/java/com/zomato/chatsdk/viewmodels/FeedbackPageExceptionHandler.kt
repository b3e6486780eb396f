/*
 * When a coroutine fails while loading the feedback page config, clears l0.f and reports the
 * exception under the "feedback_page_config" tag.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FeedbackPageExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    @Throws(ChatSdkInitializationException::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cleared first, so a config from an earlier fetch does not remain after a failure.
        l0.f = null
        l0.reportChatError(exception, null, "feedback_page_config", 2)
    }
}
