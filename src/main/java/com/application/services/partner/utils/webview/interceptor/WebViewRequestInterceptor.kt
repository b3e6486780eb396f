package com.application.services.partner.utils.webview.interceptor

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web view client of internal builds: every page event goes on to the screen's own client, so the
 * page behaves as in a release build, while the requests of the page pass through this class.
 */
class WebViewRequestInterceptor(
    private val webView: WebView,
    private val client: WebViewClient,
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) =
        client.onPageStarted(view, url, favicon)

    override fun onPageFinished(view: WebView?, url: String?) = client.onPageFinished(view, url)

    override fun onPageCommitVisible(view: WebView?, url: String?) = client.onPageCommitVisible(view, url)

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean =
        client.shouldOverrideUrlLoading(view, url)

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        client.shouldOverrideUrlLoading(view, request)

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) =
        client.onReceivedHttpError(view, request, errorResponse)

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? =
        client.shouldInterceptRequest(view, request)
}
