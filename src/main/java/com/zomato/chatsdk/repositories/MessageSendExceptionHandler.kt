/*
 * Turns an uncaught failure in the send-message coroutine into an error result on
 * messageSendLiveData, keyed by the queued message's id. The exception is then passed to
 * l0.reportChatError under the name send_message_flow.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.google.android.play.core.splitinstall.l0
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The message is fixed at construction, so each send needs its own handler instance. The first
 * argument is expected to be CoroutineExceptionHandler.Key.
 */
class MessageSendExceptionHandler(
    exceptionHandler: CoroutineExceptionHandler.Key,
    private val repository: ChatRepository,
    private val message: SendMessageQueueData
): AbstractCoroutineContextElement(exceptionHandler), CoroutineExceptionHandler {


    @Throws(ChatSdkInitializationException::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repository.messageSendLiveData.postValue(
            Pair(
                message.messageId.orEmpty(),
                ChatCoreBaseResponse.error<SendMessageResponse>(exception.toString())
            )
        )
        l0.reportChatError(exception, name = "send_message_flow")
    }
}
