/*
 * Adapts a Kotlin function to a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers around equal functions count as the same observer.
 */
package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class TimelineObserverWrapper<T>(private val onChange: (T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = onChange

    override fun onChanged(value: T) {
        onChange(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && onChange == other.functionDelegate
    }

    override fun hashCode(): Int {
        return onChange.hashCode()
    }
}
