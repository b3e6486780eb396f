package com.elsavo.app.v2.productdetailsv2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as an Observer; equality follows the wrapped lambda, so removeObserver works with
 * a new wrapper around the same callback.
 */
class LiveDataObserverWrapper(private val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(value: Any?) {
        callback.invoke(value)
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
