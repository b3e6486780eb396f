/*
 * Adapts a lambda to a LiveData Observer; two wrappers are equal and hash alike when they hold the
 * same function object.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.Observer

class DelegatingObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?): Boolean {
        if (other !is DelegatingObserver<*>) return false
        return function == other.function
    }

    override fun hashCode(): Int = function.hashCode()
}
