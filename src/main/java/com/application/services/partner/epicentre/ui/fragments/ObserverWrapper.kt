package com.application.services.partner.epicentre.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to [function]; equal to any other adapter wrapping the same function.
 */
class ObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

    /**
     * Equality accepts any Observer that is also a FunctionAdapter and compares wrapped functions,
     * so LiveData treats two wrappers of one function as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && (other as? Observer<*>) is FunctionAdapter) {
            return this.function == (other as FunctionAdapter).functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    /**
     * Hash follows the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int = this.function.hashCode()
}
