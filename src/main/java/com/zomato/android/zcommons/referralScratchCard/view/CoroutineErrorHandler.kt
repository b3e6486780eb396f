/*
 * Reports uncaught exceptions from coroutines launched with it to AtomicLibUtils.logException;
 * callers pass CoroutineExceptionHandler's Key so the coroutine context can find it.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.ui.atomiclib.init.AtomicLibUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AtomicLibUtils.logException(exception)
    }
}
