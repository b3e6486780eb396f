/*
 * Handles uncaught coroutine exceptions for participant loading: the exception's toString() is
 * posted to the owner's participantInfoLiveData as an error response, then reported through
 * l0.reportChatError with the participants path.
 */
package com.zomato.chatsdk.repositories

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class ParticipantsErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val owner: ParticipationInfoRepo
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    @Throws(ChatSdkInitializationException::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // postValue is used because handleException can run on any thread, and LiveData accepts
        // postValue from background threads.
        owner.participantInfoLiveData.postValue(
            ChatCoreBaseResponse.error(exception.toString())
        )
        l0.reportChatError(exception, "alpha/group/participants", null, 4)
    }
}
