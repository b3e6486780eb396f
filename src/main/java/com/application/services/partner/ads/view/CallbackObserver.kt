/*
 * Wraps a lambda as a LiveData Observer, and exposes that lambda as its function delegate so that
 * two wrappers of the same lambda are equal and hash alike.
 */
package com.application.services.partner.ads.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver<T>(private val callback: (T) -> Unit) :Observer<T>,FunctionAdapter
     {

    override fun onChanged(value: T) {
        callback(value)
    }

    // Any Observer that is also a FunctionAdapter is equal to this one when its delegate equals
    // this callback.
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return callback == other.functionDelegate
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }
}
