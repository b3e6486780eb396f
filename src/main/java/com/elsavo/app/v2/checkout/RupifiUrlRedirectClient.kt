/*
 * Watches URL loads in the Rupifi web view. A URL that contains the success URL, ignoring case,
 * finishes the activity with RESULT_OK and the guid; any other URL loads normally.
 */
package com.elsavo.app.v2.checkout

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class RupifiUrlRedirectClient(
    private val successUrl: String?,
    private val guid: String?,
    private val activity: RupifiWebViewActivity
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        // A null successUrl becomes the text "null" through toString, so the match then looks for
        // that word.
        if (url != null && url.contains(successUrl.toString(), ignoreCase = true)) {
            val resultIntent = Intent()
            resultIntent.putExtra("guid", guid)
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
            return true
        }
        return false
    }
}
