package com.application.services.partner.network

import android.util.Pair
import com.application.services.partner.BuildConfig
import com.application.services.partner.network.oauth.OAuthLoginKitDelegate
import com.application.services.partner.network.oauth.RenewTokenInterceptor
import com.application.services.partner.utils.PartnerSettings
import com.zomato.commons.network.NetworkInterceptor
import com.zomato.commons.network.NetworkPreferencesInterface
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * The partner app's network kit preferences ("Zomato-Android-Merchant" config): the api end point
 * saved in the settings (NetworkConstants), the app version, the OAuth client of the login kit and
 * the debug server's cookie and basic auth. Every getter reads the settings on each access.
 */
class ZomatoNetworkKitPreferences : NetworkPreferencesInterface {

    override val readTimeOut: Long
        get() = 30L

    override val writeTimeOut: Long
        get() = 30L

    override val connectionTimeOut: Long
        get() = 30L

    override val callTimeOut: Long
        get() = 30L

    override val source: String?
        get() = null

    override val appVersion: Int
        get() = BuildConfig.versionCode

    override val betaAppVersion: Int = 0

    override val versionString: String?
        get() = NetworkConstants.appVersion

    /** A release build; the debug server screen switches the end point, not the build type. */
    override val isTestBuild: Boolean = false

    override val isBetaVariant: Boolean = false

    override val isNetworkLoggingEnabled: Boolean = false

    override val networkInterceptors: MutableList<Interceptor>? = mutableListOf(NetworkInterceptor)

    override val networkLogLevel: Int = 0

    override val isStagingServerEnabled: Boolean
        get() = PartnerSettings.getBoolean("staging_enabled", false)

    /** The OAuth client of the login kit; the test client only on a test build off staging. */
    override fun getClientId(): String? {
        return if (!isStagingServerEnabled && isTestBuild) {
            OAuthLoginKitDelegate.TEST_CLIENT_ID
        } else {
            OAuthLoginKitDelegate.CLIENT_ID
        }
    }

    override fun getGuestAccessToken(): String? {
        return ""
    }

    override fun getAdapters(): List<CallAdapter.Factory>? {
        return null
    }

    override fun getConverterFactory(): List<Converter.Factory>? {
        return null
    }

    /** No api key is kept by the app (NetworkConfig reads it but does not keep it). */
    override fun getApiKey(): String? {
        return null
    }

    override fun getOauthApiBaseUrl(): String? {
        return PartnerSettings.getString(
            "oauth_api_base_url",
            if (isTestBuild) "https://accounts.dev.example/" else "https://accounts.service.example/"
        )
    }

    override fun getHasReInitClientHappenedBefore(): AtomicBoolean? {
        return AtomicBoolean(false)
    }

    override fun getHasProcessedCertResponse(): AtomicBoolean? {
        return AtomicBoolean(false)
    }

    override fun getServerWithoutVersion(): String? {
        return PartnerSettings.getString("api_end_point", NetworkConstants.apiEndPoint)
    }

    override fun getServer(): String? {
        return PartnerSettings.getString("api_end_point", NetworkConstants.apiEndPoint)
    }

    override fun getHeaders(): HashMap<String, String> {
        return HashMap()
    }

    /**
     * A new list per call: the token renewal first, then basic auth when the debug server has
     * credentials.
     */
    override fun getInterceptors(): MutableList<Interceptor> {
        val interceptors = ArrayList<Interceptor>()
        interceptors.add(RenewTokenInterceptor())
        getZDEVAuth()?.let { auth ->
            interceptors.add(Interceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Authorization", okhttp3.Credentials.basic(auth.first, auth.second))
                        .build()
                )
            })
        }
        return interceptors
    }

    override fun getAuthenticator(): Authenticator? {
        return null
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

    /** No cookie header name is known to the app, so NetworkConfig keeps cookies off. */
    override fun getCookieName(): String? {
        return null
    }

    override fun getCookieValue(): String? {
        return PartnerSettings.cookieValue
    }

    /** Stores the session cookie of the current server (cleared when the server changes). */
    fun setCookieValue(value: String) {
        PartnerSettings.putString("cookie_value", value)
    }

    /** The debug server's basic auth, when both its user name and password are set. */
    override fun getZDEVAuth(): Pair<String, String>? {
        val userName = PartnerSettings.getString("dev_auth_user_name", "")
        val password = PartnerSettings.getString("dev_auth_password", "")
        if (userName.isEmpty() || password.isEmpty()) return null
        return Pair(userName, password)
    }

    fun setDevAuth(auth: Pair<String, String>) {
        PartnerSettings.putString("dev_auth_user_name", auth.first.orEmpty())
        PartnerSettings.putString("dev_auth_password", auth.second.orEmpty())
    }

    override fun getSSLPinningState(): Boolean {
        return false
    }
}
