/*
 * Handles uncaught failures for the main chat view model by posting an error response with the
 * exception's text to initLiveData. It then reports the failure as a chat error against the init
 * endpoint.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiEndpoints
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class MainViewModelExceptionHandler(handler: CoroutineExceptionHandler.Key, val viewModel: ChatSDKMainActivityVM) :
    AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        // postValue lets this work from whichever thread the failing coroutine ran on.
        viewModel.initLiveData.postValue(ChatCoreBaseResponse.error<Any>(e.toString()))
        l0.reportChatError(e, ApiEndpoints.init, null, 4)
    }
}
