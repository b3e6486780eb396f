package com.application.services.partner.utils.fileuploadhelper

/**
 * Ignores the throwable and always returns true, so every error is treated as retryable.
 */
class AlwaysTrueOnError : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean {
        return true
    }
}
