/*
 * Open unchecked exception that wraps a cause, with an optional message of its own.
 */
package com.zomato.android.zcommons.exception

open class NonFatalException : RuntimeException {
    constructor(cause: Throwable) : super(cause)

    constructor(cause: Throwable, message: String) : super(message, cause)
}
