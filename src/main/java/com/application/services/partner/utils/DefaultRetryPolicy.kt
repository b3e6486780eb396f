package com.application.services.partner.utils

/**
 * Retry with a growing delay: up to [retries] attempts, the first wait [initialDelayMillis], each
 * later wait [backoffMultiplier] times the one before (1000 ms and 2 give 1000, 2000, 4000 ms).
 */
data class DefaultRetryPolicy(
    val retries: Long = 3L,
    val initialDelayMillis: Long = 1000L,
    val backoffMultiplier: Long = 2L,
) : ElapsedTimeProvider {

    /**
     * The attempt count at which retrying stops.
     */
    val maxElapsedMillis: Long
        get() = retries

    override val elapsedMillis: Long
        get() = initialDelayMillis

    override val totalMillis: Long
        get() = backoffMultiplier

    override val bufferedMillis: Long
        get() = retries
}
