/*
 * Adapts a Kotlin function to a LiveData Observer. Two adapters count as equal when they wrap
 * equal functions, so an observer built again from the same function matches the first.
 */
package com.application.services.partner.menu.addons

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that is also a FunctionAdapter can be equal, not just this class.
            return function == other.functionDelegate
        }
        return false
    }

    /**
     * Hashes only the function, consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
