/*
 * Supplies the network configuration for the chat SDK's networking layer: fixed timeouts and
 * flags, plus values read from ChatCoreManager.getChatSdk() on each access, such as app version,
 * API key, server and cookies. Requests pass through the interceptors it builds:
 * ChatHeadersInterceptor, which is given this object, and then BasicAuthInterceptor when dev
 * credentials exist. Responses are parsed by ChatCoreResponseConverterFactory. SSL pinning is
 * reported only after checking that an API key is present.
 */
package com.zomato.chatsdk.chatcorekit.network.helpers

import android.util.Pair
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreManager
import com.zomato.commons.network.NetworkPreferencesInterface
import com.zomato.commons.network.utils.NetworkUtils
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

class ChatNetworkPreferences : NetworkPreferencesInterface {

    /**
     * Each of the four timeouts is fixed at 30, independent of the SDK configuration.
     */
    override val readTimeOut: Long
        get() = 30L

    override val writeTimeOut: Long
        get() = 30L

    override val connectionTimeOut: Long
        get() = 30L

    override val callTimeOut: Long
        get() = 30L

    /**
     * Built on each read, e.g. the source params plus "&api_version=42&app_version=4.2.0"; a null
     * versionString would appear as "null".
     */
    override val source: String
        get() = NetworkUtils.getSourceParams() + "&api_version=" + appVersion + "&app_version=" + versionString

    override val appVersion: Int
        get() = ChatCoreManager.getChatSdk().getAppVersionCode()

    override val betaAppVersion: Int = 0

    override val versionString: String?
        get() = ChatCoreManager.getChatSdk().getAppVersion()

    override fun getClientId(): String {
        return ChatCoreManager.getChatSdk().getClientId().toString()
    }

    override fun getGuestAccessToken(): String? {
        return ""
    }

    override fun getAdapters(): List<CallAdapter.Factory>? {
        return null
    }

    override fun getConverterFactory(): List<Converter.Factory>? {
        return listOf(ChatCoreResponseConverterFactory())
    }

    override fun getApiKey(): String {
        // A missing key becomes an empty string rather than null.
        return ChatCoreManager.getChatSdk().getApiKey() ?: ""
    }

    override val isTestBuild: Boolean = false

    override val isBetaVariant: Boolean = false

    override fun getOauthApiBaseUrl(): String? {
        return "https://accounts.service.example/"
    }

    override val isNetworkLoggingEnabled: Boolean = false

    override val networkInterceptors: MutableList<Interceptor>? = null

    override val networkLogLevel: Int = 0

    /**
     * Returns a new AtomicBoolean on every call, so a value set on one result is not seen through
     * the next call.
     */
    override fun getHasReInitClientHappenedBefore(): AtomicBoolean? {
        return AtomicBoolean(false)
    }

    override fun getHasProcessedCertResponse(): AtomicBoolean? {
        return AtomicBoolean(false)
    }

    override fun getServerWithoutVersion(): String? {
        return "https://api.service.example/unified-support/"
    }

    override fun getServer(): String? {
        // Falls back to the fixed v1 URL only when the SDK returns no server.
        return ChatCoreManager.getChatSdk().getServer() ?: "https://api.service.example/unified-support/api/v1/"
    }

    override val isStagingServerEnabled: Boolean
        get() = ChatCoreManager.getChatSdk().isStagingServerEnabled()

    override fun getHeaders(): HashMap<String, String> {
        return HashMap();
    }

    override fun getInterceptors(): MutableList<Interceptor> {
        val fetchInterceptors = ArrayList<Interceptor>();
        // The headers interceptor is added first, so it runs before basic auth on each request.
        fetchInterceptors.add(ChatHeadersInterceptor(this));

        // Basic auth is only added when the SDK supplies dev credentials
        ChatCoreManager.getChatSdk().getZDEVAuth()?.let {
            fetchInterceptors.add(
                BasicAuthInterceptor(
                    it.first,
                    it.second
                )
            )
        }
        return fetchInterceptors;
    }

    override fun getAuthenticator(): Authenticator? {
        return null;
    }

    override fun getZephyrEnabledState(): Boolean {
        return false
    }

    override fun shouldEnableLongOrDoubleObjectToNumberStrategy(): Boolean {
        return false
    }

    override fun shouldIncludeFieldsWithoutExposeAnnotation(): Boolean {
        return false
    }

    override fun getCookieName() : String {
        return ChatCoreManager.getChatSdk().getCookieName()
    }

    override fun getCookieValue() : String {
        return ChatCoreManager.getChatSdk().getCookieValue()
    }

    override fun getZDEVAuth(): Pair<String, String>? {
        return ChatCoreManager.getChatSdk().getZDEVAuth()
    }

    override fun getSSLPinningState(): Boolean {
        val sslPinningState = ChatCoreManager.getChatSdk().getSSLPinningState()
        // Throws when pinning is on but the API key is null or empty; with pinning off, the key is
        // not checked.
        if (sslPinningState && ChatCoreManager.getChatSdk().getApiKey().isNullOrEmpty()) {
            throw Exception("SSL Pinning is enabled! Please Provide Api Key.")
        }
        return sslPinningState
    }
}
