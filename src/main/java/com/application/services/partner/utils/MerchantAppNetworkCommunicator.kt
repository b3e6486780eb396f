package com.application.services.partner.utils

import com.application.services.partner.network.NetworkConstants
import com.application.services.partner.network.oauth.RenewTokenHelper
import android.util.Log
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response

/**
 * The app's side of the network kit: its name and version, the analytics session, the session
 * cookie and the headers sent with its requests, and the request and token hooks.
 */
class MerchantAppNetworkCommunicator {

    fun getClientName(): String = "Zomato-Android-Merchant"

    fun getAppVersion(): String = NetworkConstants.appVersion

    /** The analytics session id that AppLifecycleObserver writes when a new session starts. */
    fun getSessionId(): String {
        return JumboPreferenceManager.getInstance().getContext()
            .getSharedPreferences("jumbo_prefs", 0)
            .getString("session_id", "") ?: ""
    }

    /** A new server: the cookie of the old one is not sent to it. */
    fun onEnvironmentChanged() {
        setCookieValue("")
    }

    fun setCookieValue(value: String?) {
        PartnerSettings.putString("cookie_value", value.orEmpty())
    }

    fun getCookieValueFor(url: HttpUrl): String {
        return PartnerSettings.cookieValue
    }

    /**
     * The headers of the app's requests: the auth token the server last handed out
     * (X-Zomato-Mx-Auth-Token, saved by BaseRepo.saveAuthToken), when there is one. A new map per call.
     */
    fun getHeaders(): HashMap<String, String> {
        val headers = HashMap<String, String>()
        val mxAuthToken = PartnerSettings.getString("mx_auth_token", "")
        if (mxAuthToken.isNotEmpty()) {
            headers["X-Zomato-Mx-Auth-Token"] = mxAuthToken
        }
        return headers
    }

    fun getRequestHeaders(): HashMap<String, String> = getHeaders()

    fun onAppAppearance(request: Request) {
    }

    fun logRequestUrl(url: String) {
        Log.d("MerchantLogger", url)
    }

    fun logTag(tag: String) {
        Log.d("MerchantLogger", tag)
    }

    fun onAppStop() {
    }

    fun onScreenChanged() {
    }

    fun onSubmit(request: Request, response: Response) {
    }

    fun setEventListener() {
    }

    fun reset() {
        setCookieValue("")
    }

    fun clearStoredTokens() {
        RenewTokenHelper.clearStoredTokens()
    }

    fun onTokenRefreshed() {
    }

    /** An expired token is renewed before the next request goes out. */
    fun onTokenExpired() {
        RenewTokenHelper.renewTokenIfNeeded()
    }

    fun onUnauthorized() {
        RenewTokenHelper.clearStoredTokens()
    }

    fun onForceUpdate() {
    }
}
