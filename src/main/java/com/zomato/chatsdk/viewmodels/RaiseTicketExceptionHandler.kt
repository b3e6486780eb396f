/*
 * Handles uncaught failures while raising a ticket by reporting a chat API error against the
 * raiseTicket URL with the type_raise_new_ticket tag. Nothing is posted to the UI.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class RaiseTicketExceptionHandler(handler: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, thr: Throwable) {
        l0.reportChatApiError(ApiEndpoints.buildUrl("user/users/raiseTicket"), "type_raise_new_ticket", thr)
    }
}
