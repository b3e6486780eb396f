/*
 * Wraps a function as a LiveData observer whose equality and hash come from the wrapped function,
 * so two wrappers around the same function compare equal; anything not both an Observer and a
 * FunctionAdapter is unequal.
 */
package com.elsavo.app.v2.popup.widgetbottomsheet

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean {
        val isObserver = other is Observer<*>
        if (isObserver && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
