/*
 * Wraps a function as a LiveData observer whose equality and hash follow that function, so two
 * wrappers of one function match in equality-based lookups such as removal.
 */
package com.application.services.partner.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataFunctionObserver<T>(private val function: (T?) -> Unit) : FunctionAdapter, Observer<T?> {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(newValue: T?) = function(newValue)

    override fun equals(other: Any?) =
            (other is Observer<*> && other is FunctionAdapter) && (function == other.functionDelegate)

    override fun hashCode() = function.hashCode()
}
