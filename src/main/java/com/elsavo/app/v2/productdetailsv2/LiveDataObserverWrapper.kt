package com.elsavo.app.v2.productdetailsv2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as an Observer; equality follows the wrapped lambda, so removeObserver works with
 * a new wrapper around the same callback.
 */
class LiveDataObserverWrapper(private val callback: (Nothing) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(value: Any?) {
        // The callback takes the stream's own value type; the stream hands that type in.
        @Suppress("UNCHECKED_CAST")
        (callback as (Any?) -> Unit).invoke(value)
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal only when both are function-backed observers holding the same
        // delegate.
        return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
    }
}
