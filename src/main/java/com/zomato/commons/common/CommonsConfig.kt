package com.zomato.commons.common

/**
 * The network layer's remote switches (retries and backoff, happy eyeballs, cronet, curl logging),
 * supplied by the host app.
 */
interface CommonsConfig {
    val retryEnabled: Boolean
    val happyEyeballsEnabled: Boolean
    val maxRetryCount: Long
    val baseBackoffTime: Long
    val retryAdapterEnabled: Boolean
    val cronetDisabled: Boolean
    val curlLoggingEnabled: Boolean
    val curlResponseLogging: Boolean
}
