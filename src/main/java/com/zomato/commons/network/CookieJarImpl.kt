package com.zomato.commons.network

import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Sends the app's fixed cookie, when there is one, with every matching request, along with the
 * unexpired cookies that responses set during this process.
 */
class CookieJarImpl(private val fixedCookie: Cookie?) : CookieJar {

    private val savedCookies = CopyOnWriteArrayList<Cookie>()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach { cookie ->
            savedCookies.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
            savedCookies.add(cookie)
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        savedCookies.removeAll { it.expiresAt < now }
        val cookies = savedCookies.filter { it.matches(url) }.toMutableList()
        fixedCookie?.takeIf { it.matches(url) && cookies.none { saved -> saved.name == it.name } }?.let { cookies.add(it) }
        return cookies
    }
}
