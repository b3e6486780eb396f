/*
 * Passes each nullable string unchanged to the wrapped callback, giving an object that
 * AudioEventBinder wraps in an Observer for audio URL events.
 */
package com.zomato.android.zcommons.genericformbottomsheet

class StringCallbackLambda(private val callback: Function1<String?, Unit>) : Function1<String?, Unit> {
    override fun invoke(url: String?) { callback.invoke(url) }
}
