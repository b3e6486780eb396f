package com.application.services.partner.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.commons.common.CommonsConfig

/**
 * Supplies network settings to CommonsConfig from Firebase Remote Config. The overridden values
 * are read once, when the object is first used, so config activated later does not reach them
 * until the process restarts. isOutletStatusEmptyStateEnabled reads its value on each call
 * instead.
 */
object RemoteConfigFlags : CommonsConfig {
    // Logic Flags
    override val retryEnabled: Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("network_retry_enabled")
    override val happyEyeballsEnabled: Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("key_enable_happy_eyeballs")
    /**
     * A key with no fetched or default value reads as Remote Config's static default: 0 for longs
     * and false for booleans.
     */
    override val maxRetryCount: Long =
        FirebaseRemoteConfig.getInstance().getLong("network_max_retry_count")
    override val baseBackoffTime: Long =
        FirebaseRemoteConfig.getInstance().getLong("network_base_backoff_time")
    override val retryAdapterEnabled: Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("network_retry_adapter_enabled")
    override val cronetDisabled: Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("is_cronet_disabled")
    override val curlLoggingEnabled: Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("should_enable_curl_logging_key")
    override val curlResponseLogging: Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("should_add_response_to_curl_logger_key")

    // The orders list shows the outlet-paused empty state (read on each call).
    fun isOutletStatusEmptyStateEnabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("is_outlet_status_empty_state_enabled")
}
