/*
 * Acts as a coroutine exception handler for a batch send: when a coroutine in its context throws,
 * it marks every message id in the batch as failed, all with one error response built from the
 * exception text.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FailedMessageExceptionHandler(
    private val repository: ChatSDKMainActivityRepo,
    private val messageIds: List<String>
) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // postValue lets this run on whatever thread the failing coroutine used, and observers
        // receive the whole id list in one update.
        repository.failedMessagesLiveData.postValue(
            Pair(
                messageIds,
                ChatCoreBaseResponse.error(exception.toString())
            )
        )
        l0.reportChatError(exception, null, "send_multi_failed_message_flow", 2)
    }
}
