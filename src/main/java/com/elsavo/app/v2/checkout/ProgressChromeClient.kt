/*
 * Hides the loading indicator once the WebView reports progress 100; this client never makes it
 * visible again.
 */
package com.elsavo.app.v2.checkout

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.elsavo.app.databinding.WebPageBinding3

class ProgressChromeClient(private val binding: WebPageBinding3) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (newProgress == 100) {
            binding.loadingIndicator.visibility = View.GONE
        }
    }
}
