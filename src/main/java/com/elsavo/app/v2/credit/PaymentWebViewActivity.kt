package com.elsavo.app.v2.credit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elsavo.app.v2.base.BaseHPActivity

/**
 * Hosts the credit payment page (HP_CREDIT_PAYMENT_REQUEST_KEY's url). Leaving it returns RESULT_OK with
 * REFRESH_CREDIT_PAGE, so the credit page (request code 56) reloads its balance and transactions.
 */
class PaymentWebViewActivity : BaseHPActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        intent.getStringExtra(URL_KEY)?.let { webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, Intent().putExtra(HPCreditFragment.REFRESH_CREDIT_PAGE, true))
        finish()
    }

    companion object {
        private const val URL_KEY = "url"

        fun getInstanceForResult(context: Context, url: String): Intent =
            Intent(context, PaymentWebViewActivity::class.java).putExtra(URL_KEY, url)
    }
}
