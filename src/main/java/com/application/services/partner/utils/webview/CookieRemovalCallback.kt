/*
 * Runs once cookie clearing has finished and starts the first load of the screen. Non-blank
 * "html_data" in the fragment's arguments is shown directly; otherwise webUrl is loaded through
 * loadUrlWithParams. On staging, the session cookie from NetworkConfigHolder is set first and the
 * load waits until setCookie completes. The Boolean result of the cookie removal is ignored.
 */
package com.application.services.partner.utils.webview

import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.application.services.partner.network.NetworkConfigHolder
import com.application.services.partner.network.OnSetValueCallback

internal class CookieRemovalCallback(
    private val fragment: Fragment,
    private val webView: WebView,
    private val webUrl: String
) : ValueCallback<Boolean> {

    override fun onReceiveValue(value: Boolean?) {
        // Kept as a lambda so it can run at once or be deferred into the setCookie completion
        // callback.
        val loadContent = {
            var isLoadHTMLData = false
            fragment.arguments?.getString("html_data")
                ?.takeIf(String::isNotBlank)
                ?.let { htmlData ->
                    webView.loadDataWithBaseURL(
                        /* baseUrl = */ null,
                        /* data = */ htmlData,
                        /* mimeType = */ "text/html",
                        /* encoding = */ "UTF-8",
                        /* historyUrl = */ null
                    )
                    isLoadHTMLData = true
                }

            if (!isLoadHTMLData) {
                webView.loadUrlWithParams(webUrl)
            }
        }
        // on staging, the session cookie has to be set before the page loads
        if (NetworkConfigHolder.networkPreferences.isStagingServerEnabled) {
            CookieManager.getInstance().apply {
                val networkClient = NetworkConfigHolder.networkClient
                // Loading from the completion callback makes the page request carry the fresh
                // cookie; loading right away could race the asynchronous cookie write.
                setCookie(
                    /* url = */ "https://www.partner-site.example/",
                    /* value = */ "${networkClient.cookieName}=${networkClient.cookieValue}",
                    /* callback = */ OnSetValueCallback(loadContent)
                )
            }
        } else {
            loadContent()
        }
    }
}
