package com.application.services.partner.utils.fileuploadhelper

import com.application.services.partner.utils.DefaultRetryPolicy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.io.IOException

class RetryIOTest {

    private val policy = DefaultRetryPolicy(retries = 3, initialDelayMillis = 1, backoffMultiplier = 2)

    private fun run(shouldRetry: (Throwable) -> Boolean, outcomes: List<Result<String>>): Pair<Int, Result<String>?> {
        var attempts = 0
        var reported: Result<String>? = null
        runBlocking {
            retryBlock(shouldRetry, policy, { outcomes[attempts++] }, { reported = it })
        }
        return attempts to reported
    }

    @Test
    fun uploadIsRetriedUntilItSucceeds() {
        val (attempts, result) = run(AlwaysTrueOnError(), listOf(
            Result.failure(IOException("1")), Result.failure(IOException("2")), Result.success("done")))
        assertEquals(3, attempts)
        assertEquals("done", result?.getOrNull())
    }

    @Test
    fun aFailureThatIsNotRetriedIsReportedAtOnce() {
        val denied = IllegalStateException("denied")
        val (attempts, result) = run({ it is IOException }, listOf(Result.failure(denied), Result.success("late")))
        assertEquals(1, attempts)
        assertSame(denied, result?.exceptionOrNull())
    }

    @Test
    fun theLastErrorIsReportedOnceTheAttemptsRunOut() {
        val last = IOException("3")
        val (attempts, result) = run(AlwaysTrueOnError(), listOf(
            Result.failure(IOException("1")), Result.failure(IOException("2")), Result.failure(last), Result.success("late")))
        assertEquals(3, attempts)
        assertSame(last, result?.exceptionOrNull())
    }
}
