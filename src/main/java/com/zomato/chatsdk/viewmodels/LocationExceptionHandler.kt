/*
 * Coroutine exception handler for a location request: it turns the failure's toString text into an
 * error response for MessageRepoViewModel's responseLiveData, then passes the exception and the
 * user/users/location endpoint URL to l0.reportChatError.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import com.zomato.chatsdk.repositories.data.SendLocationData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LocationExceptionHandler(key: CoroutineExceptionHandler.Key, private val viewModel: MessageRepoViewModel) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        val errorBase = exception.toString()
        val baseObject = ChatCoreBaseResponse.error<SendLocationData>(errorBase)
        // postValue hands the response to the main thread from whichever thread the failing
        // coroutine ran on; data is null, and only status, error and metadata are kept.
        viewModel.responseLiveData.postValue(
            ChatCoreBaseResponse(
                baseObject.status,
                null,
                baseObject.error,
                baseObject.metadata,
            ),
        )

        l0.reportChatError(exception, ApiEndpoints.getUrl("user/users/location"))
    }
}
