/*
 * OkHttp interceptor that sends each request down the chain, passes the request and response to
 * the optional inference handler, and reports metrics through NetworkMetricsReporter. If
 * proceeding throws, it returns a synthesized error response instead of rethrowing. For
 * unknown-host and cancellation errors it skips the metric. After a response arrives, a successful
 * CDN response is reported to CommonsLogger.onCdnResponse. A non-CDN response that is unsuccessful
 * or has no body has its error body read and is logged to Jumbo as an AppAPIFailure row.
 */
package com.zomato.commons.perftrack

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.BannerAnalyticsData
import com.zomato.commons.common.CommonsLogger
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.metrics.models.NetworkEventTag
import com.zomato.commons.network.utils.NetworkUtils
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealInterceptorChain

/**
 * Interceptor that reports request metrics and logs failed API responses to Jumbo.
 */
class NetworkEventInterceptor(
    val tag: String,
    val commonsHandler: CommonsLogger?) : Interceptor {

    companion object {
        const val FAILURE_TAG = "AppAPIFailure"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The chain must be OkHttp's RealInterceptorChain, because its connection() supplies the
        // protocol for error responses; any other Chain type makes this cast throw.
        val realInterceptorChain: RealInterceptorChain = chain as RealInterceptorChain
        val request = realInterceptorChain.request()

        NetworkConfigHolder.inferenceHandler?.processRequest(request)

        val networkEventTag = request.tag(NetworkEventTag::class.java)

        var response: Response
        try {
            response = realInterceptorChain.proceed(request)
            NetworkConfigHolder.inferenceHandler?.processResponse(request, response)
            NetworkMetricsReporter.reportRequestMetric(request, response, realInterceptorChain, null, tag)
        } catch (exception2: Exception) {
            // Every exception, including an IOException, becomes a synthesized response, so
            // callers receive a Response rather than an exception.
            val response2 = NetworkMetricsReporter.buildErrorResponse(exception2, request, realInterceptorChain.connection()?.protocol(), tag)
            // Unknown-host and cancellation failures return before the metric is reported; other
            // failures are reported with the exception's simple class name as the reason.
            if (exception2 is UnknownHostException || exception2 is CancellationException) {
                return response2
            }
            NetworkMetricsReporter.reportRequestMetric(request, response2, realInterceptorChain, exception2.javaClass.simpleName, tag)
            return response2
        }

        try {
            val httpUrl: HttpUrl = request.url
            val isSuccessful: Boolean = response.isSuccessful
            val body2: ResponseBody? = response.body
            // Any CDN host enters this branch, so CDN failures are never logged as API failures.
            // For example, a 500 from a CDN host logs nothing, while a 404 from an API host
            // reaches the else branch.
            if (isSuccessful && body2 != null || NetworkUtils.isCdnCall(httpUrl.host)) {
                if (NetworkUtils.isCdnCall(httpUrl.host) && isSuccessful) {
                    commonsHandler?.let {
                        body2!!.contentLength()
                        it.onCdnResponse(httpUrl.toString())
                    }
                }
            } else {
                val string = response.request.url.toString()
                val httpCode = response.code.toString()
                var errorMessage = ""
                // errorMessage stays empty when the body string is empty; if reading it throws,
                // the body's toString is used instead.
                try {
                    try {
                        val errorBody = NetworkUtils.getResponseBodyString(response)
                        if (errorBody.isNotEmpty()) errorMessage = errorBody
                    } catch (jsonEx: Exception) {
                        errorMessage = body2.toString()
                    }
                } catch (ex2: Throwable) {
                    NetworkConfigHolder.inferenceHandler?.logAndPrintException(ex2)
                }

                // Reports API failures: non-CDN responses that are unsuccessful or have no body.
                val bannerData = BannerAnalyticsData.builder()
                    .eventName(FAILURE_TAG)
                    .url(string)
                    .statusInfo(httpCode)
                    .detailInfo(errorMessage)
                    .build()
                Jumbo.logTableEvent(bannerData)
            }
        } catch (ex: Exception) {
            NetworkConfigHolder.inferenceHandler?.logAndPrintException(ex)
        }
        return response
    }
}
