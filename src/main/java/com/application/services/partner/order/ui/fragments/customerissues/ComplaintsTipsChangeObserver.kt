/*
 * Adapts a one-argument Kotlin function to a LiveData Observer: onChanged passes each value to the
 * function, and equals and hashCode go by that function, so two adapters of the same function
 * count as equal.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ComplaintsTipsChangeObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
