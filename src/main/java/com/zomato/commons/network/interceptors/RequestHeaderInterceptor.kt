/*
 * Adds headers to every request and can rewrite its URL before proceeding. Headers configured for
 * the tag are copied first, with empty keys or values skipped. Accept-Encoding and the theme and
 * appearance headers are set after them, so they replace a configured header with the same name.
 * The gateway rewrite and the zephyr rewrite each depend on a flag in the tag's config. Both start
 * from the original URL, so when both match, the zephyr result replaces the gateway one.
 */
package com.zomato.commons.network.interceptors

import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkConfigHolder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class RequestHeaderInterceptor(val tag: String) : Interceptor {
    /**
     * The dev base URL; the gateway rewrite runs when the override host's first value is empty or
     * equal to this.
     */
    private val baseUrl = "https://api.eks.dev.example/"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        val builder: Request.Builder = original.newBuilder()

        (NetworkConfigHolder.ConfigRegistry.headersFor(tag)?.takeIf { it.isNotEmpty() })?.forEach { (key, value) ->
            if (key.isNotEmpty() && value.isNotEmpty()) {
                builder.header(key, value)
            }
        }
        NetworkConfigHolder.logger?.onRequestIntercepted()
        // The header call replaces any earlier Accept-Encoding value, including one from the tag's
        // config.
        builder.header("Accept-Encoding", "br, gzip")

        if (NetworkConfigHolder.ConfigRegistry.configFor(tag).gatewayRewriteEnabled) {
            val url = original.url

            // Support both /gw/ and /gateway/ paths
            if (url.toString().contains("/gw/")) {
                val replace = "/" + url.toString()
                    .substringAfter("https://", url.toString())
                    .substringBefore("/gw/")

                val overriden = NetworkConfigHolder.ConfigRegistry.configFor(tag).overrideHost
                // This local baseUrl shadows the field, so the comparison below uses this.baseUrl
                // explicitly.
                val baseUrl = overriden?.first.toString()

                if (baseUrl.isEmpty() || baseUrl == this.baseUrl) {
                    builder.url(url.toString().replace(replace, "api.eks.dev.example"))
                }

                // The header is added only when the preference is non-empty, and addHeader appends
                // rather than replaces.
                val routingContext = BasePreferencesManager.getString("ZDEV_GATEWAY_ROUTING_CONTEXT", "")
                if (routingContext.isNotEmpty()) {
                    builder.addHeader("routing_context", routingContext)
                }
            } else if (url.toString().contains("/gateway/")) {
                // The same host replacement as the /gw/ branch, cut at /gateway/ instead.
                val replace = "/" + url.toString()
                    .substringAfter("https://", url.toString())
                    .substringBefore("/gateway/")

                val overriden = NetworkConfigHolder.ConfigRegistry.configFor(tag).overrideHost
                val baseUrl = overriden?.first.toString()

                if (baseUrl.isEmpty() || baseUrl == this.baseUrl) {
                    builder.url(url.toString().replace(replace, "api.eks.dev.example"))
                }

                val routingContext = BasePreferencesManager.getString("ZDEV_GATEWAY_ROUTING_CONTEXT", "")
                if (routingContext.isNotEmpty()) {
                    builder.addHeader("routing_context", routingContext)
                }
            }
        }

        if (NetworkConfigHolder.ConfigRegistry.configFor(tag).zephyrRewriteEnabled) {
            val url = original.url

            if (url.toString().contains("/gw/")) {
                val replace = url.toString()
                    .substringAfter("zephyr.eks.dev.example", "")
                    .substringBefore("/gw/")

                builder.url(url.toString().replace(replace, ""))
            }
        }

        // The three appearance headers are always sent. Missing preferences fall back to default,
        // LIGHT and UNSPECIFIED.
        var theme = BasePreferencesManager.getString("theme", "default")!!

        builder.header("X-APP-THEME", theme!!)

        var appearance = BasePreferencesManager.getString("app_appearance", "LIGHT")!!
        builder.header("X-APP-APPEARANCE", appearance!!)

        var systemAppearance = BasePreferencesManager.getString("system_theme", "UNSPECIFIED")!!
        builder.header("X-SYSTEM-APPEARANCE", systemAppearance!!)

        // The method and body are set again from the original request before the rebuilt request
        // proceeds.
        val request: Request = builder.method(original.method, original.body).build()
        return chain.proceed(request)
    }
}
