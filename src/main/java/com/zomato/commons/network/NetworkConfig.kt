package com.zomato.commons.network

import android.util.Pair
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * Snapshot of NetworkPreferencesInterface taken once at construction; later changes to the
 * preferences are not seen except for sslPinningState, which stays mutable.
 */
class NetworkConfig(networkPreferencesInterface: NetworkPreferencesInterface) {
    val clientId: String?

    val versionString: String?
    val server: String?
    val serverWithoutVersion: String?
    val oauthApiBaseUrl: String?

    var sslPinningState: Boolean

    val interceptors: List<Interceptor>?
    val networkInterceptors: List<Interceptor>?
    val callAdapterFactories: List<CallAdapter.Factory>?
    val converterFactories: List<Converter.Factory>?

    val headers: HashMap<String, String>?
    val zdevAuth: Pair<String, String>?

    val testBuild: Boolean
    val stagingServerEnabled: Boolean
    val networkLoggingEnabled: Boolean
    val zephyrEnabled: Boolean

    /**
     * Passed through as given; no range is checked here.
     */
    val networkLogLevel: Int

    /**
     * Timeouts are copied without validation; their unit is whatever the preferences supply.
     */
    val connectTimeout: Long
    val writeTimeout: Long
    val readTimeout: Long
    val callTimeout: Long

    val authenticator: Authenticator?

    val cookieName: String?
    val cookieValue: String?

    val includeFieldsWithoutExposeAnnotation: Boolean
    val longOrDoubleNumberStrategyEnabled: Boolean

    init {
        // Read but not kept on the config.
        val apiKey = networkPreferencesInterface.apiKey
        clientId = networkPreferencesInterface.clientId

        val source = networkPreferencesInterface.source
        val appVersion = networkPreferencesInterface.appVersion
        val betaAppVersion = networkPreferencesInterface.betaAppVersion
        val isBetaVariant = networkPreferencesInterface.isBetaVariant
        versionString = networkPreferencesInterface.versionString
        testBuild = networkPreferencesInterface.isTestBuild
        stagingServerEnabled = networkPreferencesInterface.isStagingServerEnabled
        cookieName = networkPreferencesInterface.cookieName
        cookieValue = networkPreferencesInterface.cookieValue
        networkLoggingEnabled = networkPreferencesInterface.isNetworkLoggingEnabled
        networkLogLevel = networkPreferencesInterface.networkLogLevel
        server = networkPreferencesInterface.server
        serverWithoutVersion = networkPreferencesInterface.serverWithoutVersion

        // Read but not kept on the config.
        val guestAccessToken = networkPreferencesInterface.guestAccessToken

        zdevAuth = networkPreferencesInterface.zdevAuth
        oauthApiBaseUrl = networkPreferencesInterface.oauthApiBaseUrl

        sslPinningState = networkPreferencesInterface.sslPinningState

        interceptors = networkPreferencesInterface.interceptors
        networkInterceptors = networkPreferencesInterface.networkInterceptors
        callAdapterFactories = networkPreferencesInterface.adapters
        converterFactories = networkPreferencesInterface.converterFactory
        headers = networkPreferencesInterface.headers

        callTimeout = networkPreferencesInterface.callTimeOut
        connectTimeout = networkPreferencesInterface.connectionTimeOut
        readTimeout = networkPreferencesInterface.readTimeOut
        writeTimeout = networkPreferencesInterface.writeTimeOut

        authenticator = networkPreferencesInterface.authenticator

        zephyrEnabled = networkPreferencesInterface.zephyrEnabledState

        // A null from the preferences becomes a fresh false flag, local to this constructor.
        val hasReInitHappenedBefore = networkPreferencesInterface.hasReInitClientHappenedBefore ?: AtomicBoolean(false)
        val hasProcessedCertResponse =
            networkPreferencesInterface.hasProcessedCertResponse ?: AtomicBoolean(false)
        // Read from methods rather than properties, so they run once here and the result is fixed.
        includeFieldsWithoutExposeAnnotation = networkPreferencesInterface.shouldIncludeFieldsWithoutExposeAnnotation()
        longOrDoubleNumberStrategyEnabled = networkPreferencesInterface.shouldEnableLongOrDoubleObjectToNumberStrategy()
    }
}
