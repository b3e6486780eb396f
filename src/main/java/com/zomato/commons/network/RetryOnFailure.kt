package com.zomato.commons.network

/**
 * Marks a Retrofit call that RetryInterceptor retries after an unknown-host failure.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RetryOnFailure
