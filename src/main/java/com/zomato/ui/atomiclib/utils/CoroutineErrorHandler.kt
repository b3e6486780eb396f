/*
 * Handles uncaught coroutine failures by passing every exception to AtomicLibUtils.logException,
 * except cancellations, which are dropped without logging.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
  CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // Cancellation is ordinary coroutine shutdown, so it is not treated as an error.
    if (exception !is CancellationException) {
      AtomicLibUtils.logException(exception)
    }
  }
}
