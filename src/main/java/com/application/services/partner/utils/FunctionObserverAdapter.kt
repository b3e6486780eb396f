/*
 * Wraps a Boolean lambda as a LiveData Observer; each value is cast to Boolean, so a null or
 * non-Boolean value throws.
 */
package com.application.services.partner.utils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(val function: (Boolean) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value as Boolean)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean {
        // Two adapters around the same lambda compare equal, and hashCode agrees with this.
        return if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
