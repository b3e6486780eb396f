/*
 * Adapts a plain Kotlin function to a LiveData Observer by forwarding each value to it. Equality
 * and hash code follow the wrapped function, so two wrappers around equal functions count as the
 * same observer.
 */
package com.application.services.partner.order.ui.fragments.reviews

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverWrapper<T : Any?>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }

        return false
    }

    override fun hashCode(): Int = function.hashCode()
}
