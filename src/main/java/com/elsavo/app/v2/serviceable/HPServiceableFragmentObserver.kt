package com.elsavo.app.v2.serviceable

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards LiveData values to a function.
 * Two observers wrapping the same function are equal.
 */
class HPServiceableFragmentObserver(private val handler: (Nothing) -> Unit) : Observer<Any?>, FunctionAdapter {
    // The handler takes the stream's own value type (e.g. a (HomeHeader?) -> Unit binder); the
    // stream hands that type in.
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) = (handler as (Any?) -> Unit)(value)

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
