/*
 * Supplies cookies for OAuth login requests through OkHttp's CookieJar interface. Cookies from
 * responses build up in the shared cookies list, with same-named entries replaced, and are sent
 * back on each request. When the refresh_cookie_store preference is true, the next loadForRequest
 * discards what was saved. It then builds a fresh set scoped to the request host from stored
 * preferences and build settings, and clears the flag, so this rebuild happens once each time the
 * flag is set.
 */
package com.application.services.partner.network.oauth

import com.application.services.partner.network.NetworkConfigHolder
import com.application.services.partner.network.ZomatoNetworkKitPreferences
import com.application.services.partner.network.isStagingServerEnabled
import com.application.services.partner.network.isTestBuild
import com.application.services.partner.utils.AppPreferences
import kotlin.jvm.internal.SharedKitHelpers
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class LoginCookieJar : CookieJar {
    /**
     * Both callbacks use this list: saveFromResponse edits it in place, while the refresh branch
     * swaps in a new list.
     */
    @JvmField
    var cookies: ArrayList<Cookie> = ArrayList()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Replaces any stored cookie with the same name, so the latest value is the one sent.
        this.cookies.removeAll { old -> cookies.any { it.name == old.name } }
        this.cookies.addAll(cookies)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        if (AppPreferences.getBoolean("refresh_cookie_store", false)) {
            cookies.clear()
            val cookieList = ArrayList<Cookie>()

            val ac = Cookie.Builder()
            ac.domain(url.host)
            ac.name("zxcv")
            ac.value(AppPreferences.getString("code_verifier", ""))
            cookieList.add(ac.build())

            // The forceserver cookie is added only on staging, and a null baseUrl gives it an
            // empty value.
            if (NetworkConfigHolder.networkPreferences.isStagingServerEnabled()) {
                val forceCookie = Cookie.Builder()
                forceCookie.domain(url.host)
                forceCookie.name("forceserver")
                forceCookie.value(
                        NetworkConfigHolder.networkClient.baseUrl ?: "")
                cookieList.add(forceCookie.build())
            }

            val rurl = Cookie.Builder()
            rurl.domain(url.host)
            rurl.name("rurl")
            rurl.value(if (NetworkConfigHolder.networkPreferences.isTestBuild()) "https://accounts.dev.example/zoauth/callback"
            else "https://accounts.app.example/zoauth/callback")
            cookieList.add(rurl.build())

            val cid = Cookie.Builder()
            cid.domain(url.host)
            cid.name("cid")
            // The staging check runs first, so a staging test build gets the first value. This
            // choice reads the shared kit preferences, while the other cookies read
            // NetworkConfigHolder.
            cid.value(if (networkKitPreferences().isStagingServerEnabled()) "YOUR_OAUTH_CLIENT_ID"
            else if (networkKitPreferences().isTestBuild()) "YOUR_TEST_OAUTH_CLIENT_ID" else "YOUR_OAUTH_CLIENT_ID")
            cookieList.add(cid.build())

            cookies = cookieList
            // Resetting the flag makes later requests return the saved cookies untouched until
            // something sets the flag again.
            AppPreferences.putBoolean("refresh_cookie_store", false)}
        // distinctBy keeps the first cookie for each name, so with two cid entries only the
        // earlier one is sent.
        return cookies.distinctBy { it.name } }

    // Creates the shared network kit preferences on first use.
    private fun networkKitPreferences(): ZomatoNetworkKitPreferences {
        if (SharedKitHelpers.networkPreferences == null) {
            SharedKitHelpers.networkPreferences = ZomatoNetworkKitPreferences()
        }
        return SharedKitHelpers.networkPreferences as ZomatoNetworkKitPreferences
    }
}
