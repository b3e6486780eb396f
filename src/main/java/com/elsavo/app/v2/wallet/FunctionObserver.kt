/*
 * Wraps a function as a LiveData Observer that passes each value straight to it; equality and hash
 * follow the wrapped function, so two wrappers of one function compare equal.
 */
package com.elsavo.app.v2.wallet

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) {
        function(o)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean {
        val isMatch = other is Observer<*> && other is FunctionAdapter
        return isMatch && function == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()
}
