/*
 * Coroutine exception handler for read-receipt calls: an uncaught throwable is posted as an error
 * response paired with messageId on the repository's statusLiveData, then reported against the
 * receipts endpoint.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ReadReceiptsErrorHandler(
    private val repo: MessageStatusRepo,
    private val messageId: String
) : CoroutineExceptionHandler by CoroutineExceptionHandler({ _: CoroutineContext, throwable: Throwable ->
    repo.statusLiveData.postValue(
        Pair(
            messageId,
            ChatCoreBaseResponse.error(
                throwable.toString()
            )
        )
    )

    /**
     * Posting comes first, so observers get the failure even if reporting throws.
     */
    l0.reportChatError(throwable, ApiEndpoints.buildUrl(ApiEndpoints.baseUrl, "user/users/receipts"), null, 4)
})
