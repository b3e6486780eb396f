package com.zomato.android.zcommons.webview.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zomato.android.zcommons.scrollView.ScrollChangeListener
import com.zomato.android.zcommons.webview.helpers.UrlInterceptor

/**
 * The web view of the app's web pages (fragment_base_web_view): every page it loads is requested
 * with its headers, its scrolling is reported to one listener, and the links it is about to open
 * are offered to the page's host first.
 */
open class ZomatoWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ObservableWebView(context, attrs, defStyleAttr) {

    private var scrollChangedCallback: ScrollChangeListener? = null
    private var headerMap: Map<String, String>? = null

    /**
     * The headers sent with every page this view loads; null sends none.
     */
    val headers: Map<String, String>?
        get() = headerMap

    fun setHeaders(headers: Map<String, String>?) {
        headerMap = headers
    }

    fun setOnScrollChangedCallback(callback: ScrollChangeListener?) {
        scrollChangedCallback = callback
    }

    /**
     * A link the host takes over (shouldOverrideUrl true) is not loaded by this view.
     */
    fun setWebViewDelegate(delegate: UrlInterceptor.WebViewDelegate?) {
        webViewClient = DelegatingClient(delegate)
    }

    override fun loadUrl(url: String) {
        val pageHeaders = headerMap
        if (pageHeaders.isNullOrEmpty()) {
            super.loadUrl(url)
        } else {
            super.loadUrl(url, pageHeaders)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangedCallback?.onScrollChanged(l, t)
    }

    private class DelegatingClient(private val delegate: UrlInterceptor.WebViewDelegate?) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return delegate?.shouldOverrideUrl(request?.url?.toString()) ?: false
        }
    }
}
