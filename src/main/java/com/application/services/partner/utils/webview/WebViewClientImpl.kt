/*
 * Intercepts every link navigation in the WebView and forwards page lifecycle events to
 * PageEventCallback. A navigation is tried first as a zmah bridge link, then as a tel, mailto or
 * sms link for another app. Anything else has the bridge granted or revoked for its host and is
 * reloaded through loadUrlWithParams. HTTP errors are logged to analytics.
 */
package com.application.services.partner.utils.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.application.services.partner.analytics.AnalyticsLogger
import com.application.services.partner.utils.buildServerUrlPrefix
import com.application.services.partner.utils.nullToEmpty
import com.application.services.partner.utils.parseUriSafe
import com.library.zomato.jumbo2.tables.AppErrorMetric

internal class WebViewClientImpl(
    private val callback: PageEventCallback? = null,
    private val jsInterface: AndroidJSInterface? = null
) : WebViewClient() {
    /** Whether the page loaded last may use the JS bridge (and its zmah links); see [updateJsInterface]. */
    private var isBridgeAllowed = false

    /**
     * Gives the JS bridge to the page [url] names if its host is trusted (a blank one is the screen's own HTML) and
     * takes it from any other: a page of an outside host, reached by a link, must not invoke app actions.
     */
    fun updateJsInterface(view: WebView?, url: String?) {
        isBridgeAllowed = url.isNullOrBlank() || trustedHosts.contains(parseUriSafe(url).host)
        if (jsInterface == null) return
        if (isBridgeAllowed) view?.addJavascriptInterface(jsInterface, "Android") else view?.removeJavascriptInterface("Android")
    }

    /**
     * Any zmah URL returns true, so WebView never tries to load it, even when the bridge is
     * withheld and the action is dropped.
     */
    fun handleZmahUrl(url: String?): Boolean {
        val uri = parseUriSafe(url)
        if (uri.scheme.equals("zmah", ignoreCase = true)) {
            val action = uri.getQueryParameter("action")
            val value = uri.toString().substringAfter("value=", uri.toString())
            if (isBridgeAllowed) jsInterface?.onClicked(action, value)
            return true
        }
        return false
    }

    private fun openExternalUrl(view: WebView?, url: String?): Boolean {
        val uri = parseUriSafe(url)
        if (listOf("tel", "mailto", "sms").none { uri.scheme.equals(it, ignoreCase = true) }) return false
        try {
            // FLAG_ACTIVITY_NEW_TASK is set because the WebView's context need not be an Activity.
            // If no app handles the scheme, the exception is ignored and returning true still
            // stops the WebView from loading the link.
            view?.context?.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
        }
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        callback?.onStarted()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        callback?.onFinished()
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        callback?.onVisible()
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        // Returning true always cancels WebView's own load. The bridge is updated before reloading
        // because an added JavaScript interface only becomes visible on the next page load.
        if (!handleZmahUrl(url.toString()) && !openExternalUrl(view, url)) {
            updateJsInterface(view, url.toString())
            view.loadUrlWithParams(url.nullToEmpty())
            callback?.onStarted()
        }
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (!handleZmahUrl(request?.url?.toString()) && !openExternalUrl(view, request?.url?.toString())) {
            updateJsInterface(view, request?.url.toString())
            view?.loadUrlWithParams(request?.url.toString())
            callback?.onStarted()
        }
        return true
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        // This fires for subresources as well as the main page; the message is the URL with a
        // prefix such as "404 in ".
        AnalyticsLogger.logEvent(
            "api_http_error",
            errorResponse?.statusCode,
            AppErrorMetric.ErrorType.API_ERROR,
            buildServerUrlPrefix(request?.url.toString(), "${errorResponse?.statusCode} in ")
        )
    }

    interface PageEventCallback {
        fun onStarted()
        fun onFinished()
        fun onVisible()
    }
}
