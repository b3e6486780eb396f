package com.zomato.chatsdk.activities.fragments

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The bot-message retry's failure handler as the error banner builds it: [BotRetryExceptionHandler]
 * does the reporting.
 */
class RetryBotMessagesErrorHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        BotRetryExceptionHandler.handleException(context, exception)
}
