/*
 * Coroutine exception handler that passes any uncaught throwable, with the full event-receipts
 * endpoint URL, to l0.reportChatError; the coroutine context is ignored.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class EventReceiptsErrorHandler : CoroutineExceptionHandler by CoroutineExceptionHandler({ _: CoroutineContext, throwable: Throwable ->
    l0.reportChatError(throwable, ApiEndpoints.buildUrl(ApiEndpoints.baseUrl, "user/users/event-receipts"), null, 4)
})
