package com.zomato.android.zcommons.genericformbottomsheet

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to the wrapped function; equality and hash follow that function.
 */
class FunctionObserver(val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Any Observer that is also a FunctionAdapter wrapping the same function counts as equal, so a
     * new wrapper can match an earlier registered one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    /**
     * Uses only the function's hash to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
