package com.application.services.partner.utils

/**
 * Not thread-safe. Two callers racing could both receive the value.
 */
class OneShotValue<out T>(private val value: T) {
    private var consumed = false

    fun getValue(): T? {
        // After the first read it always returns null, so a stored null cannot be told apart from
        // a consumed value.
        if (consumed) return null
        consumed = true
        return value
    }

    /** getValue() under the names the screens use. */
    fun getContentIfNotHandled(): T? = getValue()

    fun consume(): T? = getValue()

    /** getValue() under the name the selection sheets use. */
    fun getIfNotHandled(): T? = getValue()
}
