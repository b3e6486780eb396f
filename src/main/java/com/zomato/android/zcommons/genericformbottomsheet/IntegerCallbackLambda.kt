/*
 * Passes each nullable Int unchanged to the wrapped callback, giving an object that
 * AudioEventBinder wraps in an Observer.
 */
package com.zomato.android.zcommons.genericformbottomsheet

class IntegerCallbackLambda(private val callback: Function1<Int?, Unit>) : Function1<Int?, Unit> {
    override fun invoke(integer: Int?) { callback.invoke(integer) }
}
