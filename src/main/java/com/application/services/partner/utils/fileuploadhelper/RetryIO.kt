/*
 * Wraps a suspending call in a retry loop on the IO dispatcher; onResult is called once, with the
 * first success, the first error shouldRetry rejects, or the last error once the attempts run out.
 */
package com.application.services.partner.utils.fileuploadhelper

import com.application.services.partner.utils.ElapsedTimeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Runs block on the IO dispatcher, retrying failures that shouldRetry accepts with a growing delay.
suspend fun <T> retryBlock(
    shouldRetry: (Throwable) -> Boolean,
    retryPolicy: ElapsedTimeProvider,
    block: suspend () -> Result<T>,
    onResult: suspend (Result<T>) -> Unit
) {
    var currentDelay = retryPolicy.elapsedMillis
    withContext(Dispatchers.IO) {
        // bufferedMillis is read as the attempt count; at zero no attempt runs and onResult gets
        // the Unknown error.
        val maxRetries = retryPolicy.bufferedMillis.toInt()
        var lastError: Throwable? = null

        repeat(maxRetries) {
            val result = block()
            if (result.isSuccess) {
                onResult(result)
                return@withContext
            }

            val error = result.exceptionOrNull()!!
            if (!shouldRetry(error)) {
                onResult(result)
                return@withContext
            }

            lastError = error
            delay(currentDelay)
            // The delay grows geometrically: elapsedMillis 100 and totalMillis 2 give waits of
            // 100, 200, then 400.
            currentDelay *= retryPolicy.totalMillis
        }

        onResult(Result.failure(lastError ?: Error("Unknown error")))
    }
}
