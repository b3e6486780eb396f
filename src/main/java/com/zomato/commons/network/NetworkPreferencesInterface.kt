package com.zomato.commons.network

import android.util.Pair
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * What an app supplies to build a NetworkConfig: server, versions, timeouts (in seconds),
 * interceptors, factories, headers and the pinning and Gson options.
 */
interface NetworkPreferencesInterface {

    val readTimeOut: Long
    val writeTimeOut: Long
    val connectionTimeOut: Long
    val callTimeOut: Long

    val source: String?
    val appVersion: Int
    val betaAppVersion: Int
    val versionString: String?

    val isTestBuild: Boolean
    val isBetaVariant: Boolean
    val isNetworkLoggingEnabled: Boolean
    val networkInterceptors: MutableList<Interceptor>?
    val networkLogLevel: Int
    val isStagingServerEnabled: Boolean

    fun getClientId(): String?
    fun getGuestAccessToken(): String?
    fun getAdapters(): List<CallAdapter.Factory>?
    fun getConverterFactory(): List<Converter.Factory>?
    fun getApiKey(): String?
    fun getOauthApiBaseUrl(): String?
    fun getHasReInitClientHappenedBefore(): AtomicBoolean?
    fun getHasProcessedCertResponse(): AtomicBoolean?
    fun getServerWithoutVersion(): String?
    fun getServer(): String?
    fun getHeaders(): HashMap<String, String>
    fun getInterceptors(): MutableList<Interceptor>
    fun getAuthenticator(): Authenticator?
    fun getZephyrEnabledState(): Boolean
    fun shouldEnableLongOrDoubleObjectToNumberStrategy(): Boolean
    fun shouldIncludeFieldsWithoutExposeAnnotation(): Boolean
    fun getCookieName(): String?
    fun getCookieValue(): String?
    fun getZDEVAuth(): Pair<String, String>?
    fun getSSLPinningState(): Boolean
}
