/*
 * Adapts a plain callback to a LiveData Observer and forwards every value it receives. Equality
 * and hash are based on the wrapped callback, so two wrappers around the same function compare
 * equal.
 */
package com.application.services.partner.menu.home.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverWrapper(private val callback: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter matches if its delegate equals this
        // callback, which keeps equals consistent with hashCode below.
        return other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun onChanged(value: Any?) {
        callback(value)
    }
}
