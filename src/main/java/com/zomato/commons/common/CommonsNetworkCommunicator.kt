package com.zomato.commons.common

import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import java.util.HashMap

/**
 * What the network kit asks of the app: its identity and session, cookies and headers of the
 * requests, the network switches, and the hooks told of request, token and app events. The app
 * registers it as CommonsKitConfig.networkCommunicator. It is also the token-renewal callback.
 */
interface CommonsNetworkCommunicator : CommonsHolder.Callback {

    fun getNetworkTag(): String

    fun getClientName(): String

    fun getSessionId(): String

    fun getCookieJar(): CookieJar

    fun isTestBuild(): Boolean

    fun isNetworkKitEnabledInAuth(): Boolean

    fun onEnvironmentChanged()

    fun setCookieValue(value: String?)

    fun onAppAppearance(request: Request)

    fun getCookieValueFor(url: HttpUrl): String

    fun logRequestUrl(url: String)

    fun logTag(tag: String)

    fun getRequestHeaders(): HashMap<String, String>

    fun getSettingFlag(): Boolean

    fun getTrackingFlag(): Boolean

    fun isElsavoEnabledFlag(): Boolean

    fun isNotificationEnabled(): Boolean

    fun isLoggingEnabled(): Boolean

    fun getCountryId(): Int

    fun onAppStop()

    fun onScreenChanged()

    fun onNetworkError(e: Throwable?)

    fun onSubmit(request: Request, response: Response)

    fun setEventListener()

    fun reset()

    fun clearStoredTokens()

    fun onTokenRefreshed()

    fun onTokenExpired()

    fun onUnauthorized()

    fun onForceUpdate()

    fun onInitialized()

    fun getDebugFlag(): Boolean

    fun getMerchantAppId(): Int

    fun shouldDisableSslPinningMetrics(): Boolean

    fun shouldInitWithCache(): Boolean

    fun getRoleParams(): Int
}
