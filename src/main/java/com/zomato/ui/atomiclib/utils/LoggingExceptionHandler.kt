/*
 * Coroutine exception handler that sends uncaught exceptions to the library's logger; keyed as
 * CoroutineExceptionHandler, so adding it to a context replaces any handler there.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is how a coroutine normally stops, so it is not logged.
        if (exception !is CancellationException) {
            AtomicLibUtils.logException(exception)
        }
    }

}
