package com.zomato.commons.common

import androidx.lifecycle.Observer

/**
 * Observes LiveData of Event and passes on each content once.
 */
class SingleEventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
