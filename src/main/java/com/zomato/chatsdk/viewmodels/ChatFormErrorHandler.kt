/*
 * Turns an uncaught coroutine failure into an error status. As a coroutine context element, it
 * posts the original request action to the view model's status LiveData, paired with an error
 * response built from the exception text.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.repositories.data.RequestAction
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ChatFormErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: ChatFormBottomSheetFragmentVM,
    private val resource: RequestAction
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // postValue lets this run off the main thread. Observers receive the exception's toString
        // as the error message.
        viewModel.statusLiveData.postValue(
            RequestAction.withActionResponse(
                resource,
                ChatCoreBaseResponse.error(exception.toString())
            )
        )
    }
}
