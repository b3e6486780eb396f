package com.zomato.commons.common

/**
 * Wraps a value that should be handled once, such as a navigation or a toast sent through
 * LiveData: getContentIfNotHandled returns it the first time only.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content

    /** Runs [block] with the content the first time only. */
    fun handle(block: (T) -> Unit) {
        getContentIfNotHandled()?.let(block)
    }
}
