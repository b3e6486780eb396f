package com.zomato.commons.common

import android.util.Log
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * What the app tells the commons kit: exception logging, the network switches read when clients
 * are built, and the app identity written into request metrics. Every member has a default, so an
 * app overrides only what it changes.
 */
interface CommonsLogger {

    fun logAndPrintException(t: Throwable?) {
        if (t != null) Log.e("CommonsLogger", "Exception", t)
    }

    fun log(message: String) {
        Log.d("CommonsLogger", message)
    }

    fun registerTag(tag: String) {}

    fun onRequestIntercepted() {}

    /**
     * Told of each successful CDN response, with its url.
     */
    fun onCdnResponse(url: String) {}

    fun reportNetworkInitialization() {}

    fun isRetryEnabled(): Boolean = false

    /**
     * Most retries of a call when isRetryEnabled.
     */
    fun retryLimit(): Long = 0L

    /**
     * Milliseconds between retries when isRetryEnabled.
     */
    fun retryInterval(): Long = 0L

    fun getRetryCount(): Long? = null

    fun getRetryDelay(): Long? = null

    fun isPinningDisabled(): Boolean = false

    fun isNativeApiCachingEnabled(): Boolean = false

    fun isOauthClientOptionEnabled(): Boolean = false

    fun isCurlLoggingEnabled(): Boolean = false

    fun isCurlResponseLoggingEnabled(): Boolean = false

    fun isCronetDisabled(): Boolean = false

    fun shouldRetryOnConnectionFailure(): Boolean = false

    /**
     * Whether Retrofit wraps the calls of a tag in ApiCall (ApiCallAdapterFactory).
     */
    fun shouldUseApiCallAdapter(): Boolean = false

    /**
     * Whether the OAuth client takes its timeouts and interceptors from the tag's config.
     */
    fun useConfiguredOauthClient(): Boolean = false

    /**
     * The cookie jar set on the clients the commons kit builds; null keeps OkHttp's default.
     */
    fun getClientBuilderValue(): CookieJar? = null

    fun getAppIdentifier(): String? = null

    fun getAppSource(): String? = null

    fun getAppVersion(): String? = null

    fun getAppVersionCode(): Int = 0

    /**
     * The user id written into request metrics (not Context.getUserId, which an Application implementer also has).
     */
    fun getMetricsUserId(): String? = null

    fun isDebugBuild(): Boolean = false

    /**
     * Whether the json of a response that failed to parse may be logged; null when not configured.
     */
    fun isJsonLoggingEnabled(): Boolean? = null

    fun logParsingException(t: Throwable?) = logAndPrintException(t)

    /**
     * The device id written into request metrics (not Context.getDeviceId, which an Application implementer also has).
     */
    fun getMetricsDeviceId(): String? = null

    /**
     * The backend service a url belongs to, for request metrics; null when unknown.
     */
    fun getServiceName(url: HttpUrl): String? = null
}
