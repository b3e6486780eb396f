/*
 * Coroutine exception handler for the startup flow. It passes each uncaught exception, tagged
 * startup_flow, to l0.reportChatError and then posts -1 to the retry count.
 */
package com.zomato.chatsdk.viewmodels

import com.google.android.play.core.splitinstall.l0
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class StartupFlowExceptionHandler(val viewModel: ChatMainViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {

        l0.reportChatError(exception, null, "startup_flow", 2)
        // -1 gives observers of retryCountLiveData a value set only by this handler.
        viewModel.retryCountLiveData.postValue(-1)
    }
}
