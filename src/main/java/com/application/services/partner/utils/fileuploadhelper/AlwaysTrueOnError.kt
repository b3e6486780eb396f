package com.application.services.partner.utils.fileuploadhelper

/**
 * Ignores the throwable and always returns true, so every error is treated as retryable.
 */
class AlwaysTrueOnError : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean {
        return true
    }

    /** The same rule as a value, for callers that pass the class name itself. */
    companion object : (Throwable) -> Boolean {
        override fun invoke(throwable: Throwable): Boolean = true
    }
}
