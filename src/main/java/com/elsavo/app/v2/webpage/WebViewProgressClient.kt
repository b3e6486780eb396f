/*
 * Chrome client that hides the web page binding's progress container, which WebPageObserver shows
 * before each load, once progress reaches 100 percent.
 */
package com.elsavo.app.v2.webpage

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.elsavo.app.databinding.WebPageBinding

class WebViewProgressClient(private val binding: WebPageBinding) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        when (newProgress) {
            100 -> {
                binding.webviewProgressContainer.visibility = View.GONE
            }
        }
    }
}
