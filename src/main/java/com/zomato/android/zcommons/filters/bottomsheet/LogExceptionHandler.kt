/*
 * Coroutine exception handler that passes each uncaught coroutine exception it receives to the
 * app-wide logAndPrintException instead of letting it go unhandled.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LogExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        kotlin.jvm.internal.AppGlobals.commons.logAndPrintException(exception)
    }
}
