package com.zomato.commons.network

/**
 * Marks a Retrofit service method whose call skips any cached answer and goes to the network.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ForceRefresh
