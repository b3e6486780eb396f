/*
 * Handles uncaught coroutine exceptions by logging them through AtomicLibUtils.logException; its
 * key parameter can only be the CoroutineExceptionHandler.Key object, so a coroutine context finds
 * it as its exception handler.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.init.AtomicLibUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CoroutineErrorLogger(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler  {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AtomicLibUtils.logException(exception)
    }

}
