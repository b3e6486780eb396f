/*
 * Contract through which the host app gives the chat SDK its identity, credentials, server
 * settings, Gson instance, error reporting, event tracking and user messages. Methods marked
 * @Throws may raise ChatSdkInitializationException, which Java callers must handle as a checked
 * exception; the other methods declare no exception. fetchAccessAndPayloadTokens is the only
 * suspend member, so it must be called from a coroutine.
 */
package com.zomato.chatsdk.chatcorekit.init

import android.app.Application
import android.util.Pair
import com.google.gson.Gson

interface ChatSdkConfig {
    /**
     * Takes the app id as a String, while getAppId returns it as an Int.
     */
    @Throws(ChatSdkInitializationException::class)
    fun initialize(appId: String, deviceId: String, baseUrl: String)
    @Throws(ChatSdkInitializationException::class)
    fun setApiKey(apiKey: String)
    @Throws(ChatSdkInitializationException::class)
    fun setAuthToken(authToken: String)
    @Throws(ChatSdkInitializationException::class)
    fun getApiKey(): String
    @Throws(ChatSdkInitializationException::class)
    fun getAuthToken(): String
    @Throws(ChatSdkInitializationException::class)
    fun getAccessToken(): String
    @Throws(ChatSdkInitializationException::class)
    fun getPayloadToken(): String
    /**
     * Returns android.util.Pair, the Android platform class, rather than Kotlin's Pair.
     */
    @Throws(ChatSdkInitializationException::class)
    fun getZDEVAuth(): Pair<String, String>
    @Throws(ChatSdkInitializationException::class)
    fun getAppId(): Int
    fun getDeviceId(): String
    @Throws(ChatSdkInitializationException::class)
    fun getContext(): Application
    fun getClientId(): Int
    fun getUserId(): String
    @Throws(ChatSdkInitializationException::class)
    fun getAppVersion(): String
    @Throws(ChatSdkInitializationException::class)
    fun getAppVersionCode(): Int
    @Throws(ChatSdkInitializationException::class)
    fun getBuildType(): String
    fun getSdkVersion(): String
    /**
     * Version of the platform the app runs on.
     */
    fun getPlatformVersion(): String
    @Throws(ChatSdkInitializationException::class)
    fun getBaseUrl(): String
    /**
     * The server base URL, or null for the default one.
     */
    fun getServer(): String?
    /**
     * Name and value of the cookie sent while the staging server is enabled.
     */
    fun getCookieName(): String
    /**
     * The companion of getCookieName, described above.
     */
    fun getCookieValue(): String
    fun getGson(): Gson
    @Throws(ChatSdkInitializationException::class)
    fun reportError(t: Throwable)
    @Throws(ChatSdkInitializationException::class)
    fun getSSLPinningState(): Boolean
    fun isLoggingEnabled(): Boolean
    @Throws(ChatSdkInitializationException::class)
    fun isStagingServerEnabled(): Boolean
    /**
     * Suspends until the tokens are fetched; the result holds a status code and UserAuthData that
     * may be null.
     */
    @Throws(ChatSdkInitializationException::class)
    suspend fun fetchAccessAndPayloadTokens(): ChatSdkAuthResult
    /**
     * Returns a mutable HashMap from header names to header values.
     */
    @Throws(ChatSdkInitializationException::class)
    fun getHeaders(): HashMap<String, String>
    fun reset()
    fun getClientName(): String
    fun getUserName(): String
    fun trackEvent(eventName: String)
    fun showMessage(message: String)
}
