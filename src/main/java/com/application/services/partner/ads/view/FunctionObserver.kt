package com.application.services.partner.ads.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards each value to [function] and compares equal by that function. */
class FunctionObserver<T>(private val function: Function1<T, Unit>): Observer<T>, FunctionAdapter{
    override fun onChanged(t: T) = function(t)

    override fun equals(other: Any?): Boolean {
        if(other is Observer<*> && other is FunctionAdapter){
            // Equality goes by the wrapped function, so two FunctionObserver instances around the
            // same function count as the same observer, and so does any other FunctionAdapter
            // observer exposing that function as its delegate.
            return function == other.functionDelegate
        }
        return false
    }

    /**
     * Hashes the same function that equals compares, so equal observers always give equal hash
     * codes.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

}
