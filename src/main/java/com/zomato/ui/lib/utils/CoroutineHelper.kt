/*
 * Provides a shared background coroutine scope and an exception handler that logs failures. The
 * scope runs on the IO dispatcher under a SupervisorJob. Callers can add exceptionHandler to a
 * launch so that uncaught errors reach AtomicLibUtils.logException.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CoroutineHelper {

    /**
     * With a SupervisorJob, one failed child doesn't cancel its siblings or the scope, so later
     * launches still run.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * The handler is keyed with CoroutineExceptionHandler's own key, so it fills the standard
     * handler slot when added to a context.
     */
    val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler(CoroutineExceptionHandler)

    /** [value] itself (null stays null), for callers that hand an optional value on. */
    @JvmStatic
    fun <T> getValueOrNull(value: T?): T? = value

    /**
     * Logs the exception unless it's a CancellationException
     */
    private class ExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is the normal way a coroutine stops, so it isn't reported as an error.
            if (exception is CancellationException) return
            AtomicLibUtils.logException(exception)
        }
    }
}
