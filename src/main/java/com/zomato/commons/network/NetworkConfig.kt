/*
 * Builds a network configuration by reading a NetworkPreferencesInterface once in the constructor
 * and keeping the values in fields. Most fields are read-only after that. Several getters such as
 * baseUrl, appType, logLevel and zephyrRewriteEnabled are plain aliases of stored fields. The
 * mutable part is pinning, gateway rewrite and overrideHost, which callers may change after
 * construction. pinningEnabled reads and writes the same sslPinningState seeded from the
 * preferences.
 */
package com.zomato.commons.network

import android.util.Pair
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

class NetworkConfig(networkPreferencesInterface: NetworkPreferencesInterface) {
    /**
     * Read from getClientId and exposed again as appType.
     */
    val clientId: String?

    val versionString: String?
    val server: String?
    val serverWithoutVersion: String?
    val oauthApiBaseUrl: String?

    var sslPinningState: Boolean

    /**
     * These lists and factories are kept as the preferences return them and may be null.
     */
    val interceptors: List<Interceptor>?
    val networkInterceptors: List<Interceptor>?
    val callAdapterFactories: List<CallAdapter.Factory>?
    val converterFactories: List<Converter.Factory>?

    val headers: HashMap<String, String>?
    val zdevAuth: Pair<String, String>?

    val testBuild: Boolean
    /**
     * Copied from isStagingServerEnabled at construction.
     */
    val stagingServerEnabled: Boolean
    /**
     * Backs isLoggingEnabled.
     */
    val networkLoggingEnabled: Boolean
    /**
     * Backs zephyrRewriteEnabled.
     */
    val zephyrEnabled: Boolean

    /**
     * Backs logLevel.
     */
    val networkLogLevel: Int

    /**
     * Each timeout comes from the matching preference getter: connectTimeout from
     * connectionTimeOut, writeTimeout from writeTimeOut, readTimeout from readTimeOut and
     * callTimeout from callTimeOut. The units are whatever those getters return.
     */
    val connectTimeout: Long
    val writeTimeout: Long
    val readTimeout: Long
    val callTimeout: Long

    /**
     * May be null when the preferences supply no authenticator.
     */
    val authenticator: Authenticator?

    val cookieName: String?
    val cookieValue: String?

    val includeFieldsWithoutExposeAnnotation: Boolean
    /**
     * Copied from shouldEnableLongOrDoubleObjectToNumberStrategy, alongside
     * includeFieldsWithoutExposeAnnotation.
     */
    val longOrDoubleNumberStrategyEnabled: Boolean

    /**
     * Name of the preferences class the config was built from.
     */
    val className: String = networkPreferencesInterface.javaClass.simpleName

    /**
     * Returns server, which is read from getServer, as opposed to serverWithoutVersion.
     */
    val baseUrl: String?
        get() = server

    /**
     * Alias of oauthApiBaseUrl.
     */
    val oauthBaseUrl: String?
        get() = oauthApiBaseUrl

    val appType: String?
        get() = clientId

    val isLoggingEnabled: Boolean
        get() = networkLoggingEnabled

    val logLevel: Int
        get() = networkLogLevel

    /**
     * Cookies are sent only when both the cookie name and value are given.
     */
    val isCookieEnabled: Boolean
        get() = cookieName != null && cookieValue != null

    /**
     * No preference turns on mutual TLS, so clients of every tag use server-side TLS only.
     */
    val isMutualTlsEnabled: Boolean = false

    /**
     * Pinning of this tag's clients; starts from the preferences' SSL pinning state.
     */
    var pinningEnabled: Boolean
        get() = sslPinningState
        set(value) {
            // Writes through to sslPinningState, so pinningEnabled and sslPinningState always hold
            // the same value.
            sslPinningState = value
        }

    /**
     * Requests keep their host unless a gateway host is set here; overrideHost holds the host
     * first.
     */
    var gatewayRewriteEnabled: Boolean = false
    /**
     * Null by default. It is a plain mutable field with no check tying it to
     * gatewayRewriteEnabled, so a caller can set either one alone.
     */
    var overrideHost: Pair<String, String>? = null

    val zephyrRewriteEnabled: Boolean
        get() = zephyrEnabled

    /**
     * Kotlin requires every val declared above without an initializer to be assigned exactly once
     * in this block. A new preference field therefore needs a matching line here.
     */
    init {
        val apiKey = networkPreferencesInterface.getApiKey()
        clientId = networkPreferencesInterface.getClientId()

        val source = networkPreferencesInterface.source
        val appVersion = networkPreferencesInterface.appVersion
        val betaAppVersion = networkPreferencesInterface.betaAppVersion
        val isBetaVariant = networkPreferencesInterface.isBetaVariant
        versionString = networkPreferencesInterface.versionString
        testBuild = networkPreferencesInterface.isTestBuild
        stagingServerEnabled = networkPreferencesInterface.isStagingServerEnabled
        cookieName = networkPreferencesInterface.getCookieName()
        cookieValue = networkPreferencesInterface.getCookieValue()
        networkLoggingEnabled = networkPreferencesInterface.isNetworkLoggingEnabled
        networkLogLevel = networkPreferencesInterface.networkLogLevel
        server = networkPreferencesInterface.getServer()
        serverWithoutVersion = networkPreferencesInterface.getServerWithoutVersion()

        val guestAccessToken = networkPreferencesInterface.getGuestAccessToken()

        zdevAuth = networkPreferencesInterface.getZDEVAuth()
        oauthApiBaseUrl = networkPreferencesInterface.getOauthApiBaseUrl()

        // Seeds the pinning flag that pinningEnabled reads and may later overwrite.
        sslPinningState = networkPreferencesInterface.getSSLPinningState()

        interceptors = networkPreferencesInterface.getInterceptors()
        networkInterceptors = networkPreferencesInterface.networkInterceptors
        callAdapterFactories = networkPreferencesInterface.getAdapters()
        converterFactories = networkPreferencesInterface.getConverterFactory()
        headers = networkPreferencesInterface.getHeaders()

        // The getter names differ from the field names: connectionTimeOut feeds connectTimeout.
        callTimeout = networkPreferencesInterface.callTimeOut
        connectTimeout = networkPreferencesInterface.connectionTimeOut
        readTimeout = networkPreferencesInterface.readTimeOut
        writeTimeout = networkPreferencesInterface.writeTimeOut

        authenticator = networkPreferencesInterface.getAuthenticator()

        zephyrEnabled = networkPreferencesInterface.getZephyrEnabledState()

        val hasReInitHappenedBefore = networkPreferencesInterface.getHasReInitClientHappenedBefore() ?: AtomicBoolean(false)
        val hasProcessedCertResponse =
            networkPreferencesInterface.getHasProcessedCertResponse() ?: AtomicBoolean(false)
        includeFieldsWithoutExposeAnnotation = networkPreferencesInterface.shouldIncludeFieldsWithoutExposeAnnotation()
        longOrDoubleNumberStrategyEnabled = networkPreferencesInterface.shouldEnableLongOrDoubleObjectToNumberStrategy()
    }
}
