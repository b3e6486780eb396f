/*
 * Wraps a plain function as a LiveData Observer whose identity is that function, so separate
 * wrappers around one function compare equal and hash alike.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** [Observer] that forwards changes to a function and compares equal by that function. */
class FunctionalObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
            return function
        }

    override fun equals(other: Any?): Boolean {
        // Any observer exposing a function delegate is compared by that delegate.
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == (other as FunctionAdapter).functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: Any?) {
        this.function.invoke(t)
    }
}
