/*
 * Builds and loads the app's WebView screens. loadUrlWithParams is the path for URL loads: it may
 * add a dark-mode query parameter. For trusted hosts it also ensures a res_id parameter and sends
 * auth headers, while other hosts get no headers. setUpWebView attaches the clients, bridge,
 * settings and listeners to a WebView, clears all cookies, and leaves the first load to
 * CookieRemovalCallback.
 */
package com.application.services.partner.utils.webview

import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.application.services.partner.MerchantApp
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.MerchantAppNetworkCommunicator
import com.application.services.partner.utils.parseUriSafe
import com.application.services.partner.utils.webview.interceptor.WebViewRequestInterceptor
import com.application.services.uikit.utils.isDarkMode
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

private const val RES_ID = "res_id"
private const val UI_MODE = "uiMode"
private const val UI_MODE_DARK = "dark"

/**
 * Lazy, so the communicator is only created on the first load of a trusted host.
 */
private val communicator = lazy { MerchantAppNetworkCommunicator() }

/**
 * so that we can restrict adding auth headers to trusted hosts
 */
val trustedHosts = listOf(
    "partner-site.example",
    "www.partner-site.example",
    "business.partner-site.example",
    "api.partner-site.example"
)

// Extension function to add common query parameters
fun WebView.loadUrlWithParams(webUrl: String) {
    val uri: Uri = parseUriSafe(webUrl)
    var modifiedUri: Uri.Builder = uri.buildUpon()
    // A URL that parses to Uri.EMPTY loads nothing at all.
    if (uri == Uri.EMPTY) {
        return
    }
    try {
        if (FirebaseRemoteConfig.getInstance()
                .getBoolean("is_dark_mode_query_param_enabled")
        ) {
            if (MerchantApp.getInstance().isDarkMode()) {
                modifiedUri =
                    uri.buildUpon().appendQueryParameter(UI_MODE, UI_MODE_DARK)
            }
        }
    } catch (e: Exception) {
        l0.J("MerchantLogger", "Error occured", e)
    }

    val headers = if (trustedHosts.contains(uri.host)) {
        modifiedUri = uri.getQueryParameter(RES_ID)?.takeIf(String::isNotBlank)
            ?.let { modifiedUri }
            ?: run {
                val resId = AppPreferences2.getResId()
                val tempUri = modifiedUri.build()
                val tempBuilder = Uri.Builder().apply {
                    scheme(tempUri.scheme)
                    encodedAuthority(tempUri.encodedAuthority)
                    path(tempUri.path)
                    tempUri.queryParameterNames.filter { it != RES_ID }.forEach { paramName ->
                        appendQueryParameter(paramName, tempUri.getQueryParameter(paramName))
                    }
                    appendQueryParameter(RES_ID, resId)
                }
                tempBuilder
            }

        // The access token and client id are added into the map that getHeaders returns; a missing
        // token is sent as an empty string.
        communicator.value.getHeaders().apply {
            putAll(
                hashMapOf(
                    "zat" to AppPreferences2.getString("z_access_token", ""),
                    "cid" to FirebaseRemoteConfig.getInstance()
                        .getString("merchant_app_web_view_client_id")
                )
            )
        }
    } else {
        emptyMap()
    }

    loadUrl(modifiedUri.build().toString(), headers)
}

internal fun Fragment.setUpWebView(
    webUrl: String,
    webView: WebView?,
    webChromeClientImpl: WebChromeClientImpl,
    webViewClientImpl: WebViewClientImpl,
    jsInterface: AndroidJSInterface?,
) {
    var sandboxWebViewClient: WebViewClient = webViewClientImpl
    webView?.let {
        if (AppUtils2.isInternalBuild()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // Bridge setup runs only when a jsInterface exists. updateJsInterface then adds or removes
        // it by the host of webUrl, before the first load so that the first page can see it.
        jsInterface?.apply {
            // to use the client callback in UI, we need to add the JS interface (the client gives it to trusted hosts' pages only).
            webViewClientImpl.updateJsInterface(webView, webUrl)
        }
        webView.visibility = View.VISIBLE
        // Internal builds route the client through WebViewRequestInterceptor, which is given
        // webViewClientImpl; other builds use webViewClientImpl directly.
        if (AppUtils2.isInternalBuild()) {
            sandboxWebViewClient = WebViewRequestInterceptor(webView, webViewClientImpl)
        }
        webView.webViewClient = sandboxWebViewClient
        webView.webChromeClient = webChromeClientImpl
        webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            allowContentAccess = true

            useWideViewPort = true
            loadWithOverviewMode = true

            builtInZoomControls = true
            displayZoomControls = false
        }

        // Loading starts only inside the removal callback, so the first page is never requested
        // with cookies from an earlier session.
        CookieRemovalCallback(
            this@setUpWebView,
            webView,
            webUrl
        ).apply {
            // clear all cookies; the callback then sets the staging cookie if needed and loads the page
            CookieManager.getInstance()
                .removeAllCookies(/* callback = */ this)
        }

        // add the backkey listener
        webView.setOnKeyListener(BackKeyListener(webView))
        // add the download listener
        webView.setDownloadListener(DownloadStartListener(this@setUpWebView))
        // Darkening requires WebView support and the app in dark mode, plus either the substring
        // "enforce_dark_mode=true" in webUrl or the remote config flag.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING) &&
            MerchantApp.getInstance().isDarkMode()
        ) {
            if (webUrl.contains("enforce_dark_mode=true") ||
                FirebaseRemoteConfig.getInstance().getBoolean("enforce_dark_mode_in_webview")
            ) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(
                    webView.settings,
                    true
                )
            }
        }
    }
}
