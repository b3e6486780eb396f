/*
 * isOwnDomainUrl decides which page URLs receive the user's token and outlet cookies.
 * WebPageObserver, used with type 0 for page data and any other type for header state, either sets
 * up the fragment's WebView and CTA header, or sets the toolbar images and title.
 */
package com.elsavo.app.v2.webpage

import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import androidx.lifecycle.Observer
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.network.ElsavoNetworkPreferences
import com.elsavo.app.v2.utilities.getOutletId
import com.elsavo.app.v2.utilities.getUserToken
import com.elsavo.app.v2.utilities.nullIfBlank

/**
 * Whether [url] is a page of the module's own domain, the only one the user's cookies go to: that of the module's
 * server (its host less the first label, as api.), or the server's host itself when it has no parent domain.
 */
fun isOwnDomainUrl(url: String): Boolean {
    // Returns false when no server is stored or either URL lacks a host, so session cookies are
    // then withheld.
    val serverHost = Uri.parse(ElsavoNetworkPreferences().getServer() ?: return false).host ?: return false
    // "api.example.com" gives "example.com". "example.com" would leave "com", which has no dot, so
    // the host itself is kept.
    val domain = serverHost.substringAfter('.').takeIf { it.contains('.') } ?: serverHost
    val host = Uri.parse(url).host ?: return false
    // Matches whole labels only: "shop.example.com" passes, while "myexample.com" fails because it
    // lacks the dot before the domain.
    return host == domain || host.endsWith(".$domain")
}

// type 0 observes the web page data, any other type observes the header state
class WebPageObserver(
    private val fragment: HPWebPageFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    val webPageData = value as HPWebPageInteractor.WebPageData
                    // Data without a WebView URL leaves both the web view and the CTA header as
                    // they were.
                    val webViewUrl = webPageData.webViewUrl ?: return
                    binding.webView.apply {
                        // Page scripts can reach JsBridge under the name "JSBridge". The progress
                        // container stays visible until WebViewProgressClient sees 100 percent.
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        addJavascriptInterface(JsBridge(), "JSBridge")
                        webChromeClient = WebViewProgressClient(binding)
                        binding.webviewProgressContainer.visibility = View.VISIBLE
                        val token = getUserToken().orEmpty()
                        val outletId = getOutletId()?.toString()
                        val cookieManager = CookieManager.getInstance()
                        // Cookies are set before loadUrl so the first request carries them. A
                        // missing token is sent as an empty value, and apiVersion goes to every
                        // URL, whatever its domain.
                        if (isOwnDomainUrl(webViewUrl)) {
                            cookieManager.setCookie(webViewUrl, "token=$token")
                            cookieManager.setCookie(webViewUrl, "outletId=$outletId")
                        }
                        cookieManager.setCookie(webViewUrl, "apiVersion=13.3")
                        loadUrl(webViewUrl)
                    }

                    // Null or blank CTA text hides the header container. Otherwise the header
                    // shows the text, and a click runs ActionClickListener with code 25 on this
                    // page data.
                    webPageData.ctaText.nullIfBlank()?.let {
                        binding.headerContainer.visibility = View.VISIBLE
                        binding.headerTitle.text = it
                        binding.headerContainer.setOnClickListener(ActionClickListener(25, fragment, webPageData))
                    } ?: run { binding.headerContainer.visibility = View.GONE }
                }

                else -> {
                    val headerState = value as HPWebPageInteractor.HeaderState
                    binding.backImage.visibility = headerState.primaryImageVisibility.toVisibility()
                    val title = headerState.title
                    // The title view is shown only for a non-blank title.
                    binding.printInvoice.setData(text = title, isVisible = !title.isNullOrBlank())
                    binding.closeImage.visibility = headerState.secondaryImageVisibility.toVisibility()
                }
            }
        }
    }
}
