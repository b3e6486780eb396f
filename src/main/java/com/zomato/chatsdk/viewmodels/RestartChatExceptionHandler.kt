/*
 * Handles uncaught failures from the restart-chat action by reporting a chat API error against the
 * restart URL with the restart_chat_button tag. Nothing reaches the UI.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class RestartChatExceptionHandler(handler: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        l0.reportChatApiError(ApiEndpoints.restartUrl, "restart_chat_button", e)
    }
}
