package payments.zomato.paymentkit.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zomato.android.zcommons.webview.views.ObservableWebView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.ui.webviewhelpers.WebViewUtil

/**
 * Web checkout: loads "checkout_url" and, when the page reaches "response_url", returns its
 * "status" to the caller: 999 success, 997 failure (with the page's "message"), 998 when the user
 * leaves the page; any other status leaves the outcome unknown.
 */
class PaymentWebviewActivity : PaymentsBaseActivity() {

    private var responseUrl: String? = null
    private var isFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedlayout_webview)
        intent.extras?.getString("title")?.let { title = it }
        responseUrl = intent.extras?.getString("response_url")
        val checkoutUrl = intent.extras?.getString("checkout_url")
        val overlay = findViewById<PaymentsNoContentView>(R.id.renamedweb_view_overlay)

        findViewById<ObservableWebView>(R.id.renamedweb_view).let { webView ->
            WebViewUtil.setWebViewConfig(webView)
            if (intent.extras?.getBoolean("activate_zoomed_out_view") == true) {
                webView.settings.loadWithOverviewMode = true
                webView.settings.useWideViewPort = true
            }
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    overlay?.visibility = View.VISIBLE
                    url?.let { checkResponseUrl(it) }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    overlay?.visibility = View.GONE
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                    request?.url?.toString()?.let { checkResponseUrl(it) } ?: false
            }
            if (!checkoutUrl.isNullOrEmpty()) webView.loadUrl(checkoutUrl)
        }
    }

    /** Ends the page once the checkout reached the response url; true when it did. */
    private fun checkResponseUrl(url: String): Boolean {
        val response = responseUrl
        if (isFinished || response.isNullOrEmpty() || !url.startsWith(response)) return false
        isFinished = true
        val uri = Uri.parse(url)
        val data = Intent().putExtra("message", uri.getQueryParameter("message"))
        when (uri.getQueryParameter("status")?.lowercase()) {
            "success" -> setResult(RESULT_SUCCESS, data)
            "failed", "failure" -> setResult(RESULT_FAILURE, data)
            "cancelled" -> setResult(RESULT_CANCELLED, data)
            else -> setResult(RESULT_CANCELED, data)
        }
        finish()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val webView = findViewById<ObservableWebView>(R.id.renamedweb_view)
        if (webView?.canGoBack() == true) {
            webView.goBack()
            return
        }
        setResult(RESULT_CANCELLED)
        super.onBackPressed()
    }

    companion object {
        const val RESULT_SUCCESS = 999
        const val RESULT_CANCELLED = 998
        const val RESULT_FAILURE = 997
    }
}
