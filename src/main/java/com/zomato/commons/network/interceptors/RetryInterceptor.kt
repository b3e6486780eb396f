/*
 * Retries requests whose Retrofit method carries RetryOnFailure, but only when proceeding fails
 * with UnknownHostException. It sleeps with exponential backoff between attempts. Each retry sends
 * an analytics event through Jumbo, and so does exhausting the limit after at least one retry.
 * Other exceptions, unannotated calls and hitting maxRetryCount rethrow the failure to the caller.
 */
package com.zomato.commons.network.interceptors

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.BannerAnalyticsData
import com.zomato.commons.network.RetryOnFailure
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import retrofit2.Invocation
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * RetryInterceptor is the interceptor for retrying the request in failure
 *
 * @property maxRetryCount Max number of attempts before the failure is rethrown
 * @property baseBackoffTime Base delay in milliseconds, grown exponentially per attempt
 */
class RetryInterceptor(
    val maxRetryCount: Long = 0L,
    val baseBackoffTime: Long = 0L,
) : Interceptor {
    /**
     * With a multiplier of 2, each wait doubles the previous one.
     */
    private val backoffMultiplier = 2.0f
    private val retryAttemptedEvent = "network_kit_retry_attempted"
    private val retryExhaustedEvent = "network_kit_retry_exhausted"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        val innerRetry =
            request
                .tag(Invocation::class.java)
                ?.method()
                ?.getAnnotation(RetryOnFailure::class.java)
        val url = request.url.toString()
        // This counts attempts rather than retries, so the first call is attempt 1.
        var currentTry = 0

        // Retrying the request
        while (true) {
            try {
                currentTry += 1
                if (currentTry > 1) {
                    // The event value is the retry number, for example "1" on the second attempt,
                    // with the URL as the spoor id.
                    Jumbo.sendEvent(
                        BannerAnalyticsData
                            .builder()
                            .eventName(retryAttemptedEvent)
                            .eventValue((currentTry - 1).toString())
                            .spoorId(url)
                            .build(),
                    )
                }
                return realChain.proceed(request)
            } catch (exception: Exception) {
                // With the default maxRetryCount of 0, the first failure already counts as
                // exhausted. A value of 3 allows three attempts in total.
                val reachedMaxRetries = currentTry.toLong() >= maxRetryCount

                // This fires before the retry checks, so it is sent even when the final failure is
                // not an unknown-host error.
                if (reachedMaxRetries && currentTry > 1) {
                    Jumbo.sendEvent(
                        BannerAnalyticsData
                            .builder()
                            .eventName(retryExhaustedEvent)
                            .build(),
                    )
                }

                // Only unknown-host failures of annotated calls are retried
                @Suppress("ComplexCondition")
                if (reachedMaxRetries ||
                    exception !is UnknownHostException ||
                    innerRetry == null
                ) {
                    throw exception
                }
                // The wait is baseBackoffTime times 2^currentTry, so a base of 100 gives 200 ms
                // after the first failure and 400 ms after the second. The wait blocks the calling
                // thread, and with the default base of 0 there is no wait at all.
                TimeUnit.MILLISECONDS.sleep(
                    (baseBackoffTime.toFloat() * backoffMultiplier.pow(currentTry.toFloat())).toLong(),
                )
            }
        }
    }
}
