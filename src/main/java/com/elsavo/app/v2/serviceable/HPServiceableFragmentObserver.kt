package com.elsavo.app.v2.serviceable

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards LiveData values to a function.
 * Two observers wrapping the same function are equal.
 */
class HPServiceableFragmentObserver(private val handler: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = handler(value)

    override fun getFunctionDelegate(): Function<*> =
        handler

    /**
     * Equality goes by the wrapped function, so LiveData treats two wrappers of one handler as the
     * same observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && handler == other.functionDelegate

    override fun hashCode(): Int = handler.hashCode()
}
