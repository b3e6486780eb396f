/*
 * Coroutine exception handler for one request action. It wraps any uncaught exception's string
 * form in an error response for that action and posts it to the view model's pending events.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.repositories.data.RequestAction
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The CoroutineExceptionHandler key makes this element act as the context's exception handler.
 */
class ChatErrorHandler(
    val viewModel: ChatMainViewModel,
    val requestAction: RequestAction,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.pendingEvents.postValue(
            RequestAction.withActionResponse(
                requestAction,
                ChatCoreBaseResponse.error(exception.toString())
            )
        )
    }
}
