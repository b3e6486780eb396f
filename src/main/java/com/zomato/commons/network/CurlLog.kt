package com.zomato.commons.network

/**
 * Marks a Retrofit call whose request CurlLoggerInterceptor logs as a curl command; with
 * shouldLogResponseBody the response body is logged too.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CurlLog(val shouldLogResponseBody: Boolean = false)
