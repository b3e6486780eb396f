/*
 * Turns on JavaScript and DOM storage for a WebView and keeps it from reusing cached responses.
 */
package payments.zomato.paymentkit.ui.webviewhelpers

import android.webkit.WebSettings
import android.webkit.WebView

class WebViewUtil {
    companion object {
        fun setWebViewConfig(webView: WebView) {
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }
}
