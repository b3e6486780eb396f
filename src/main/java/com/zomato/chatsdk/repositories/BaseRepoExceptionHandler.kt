/*
 * A coroutine exception handler for the base repository: each exception it receives is passed to
 * l0.reportChatError under the tag ChatSDKBaseRepo.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The caller supplies the key, and passing CoroutineExceptionHandler.Key lets coroutines look this
 * element up as their handler.
 */
internal class BaseRepoExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    @Throws(ChatSdkInitializationException::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        l0.reportChatError(exception, null, "ChatSDKBaseRepo", 2)
    }
}
