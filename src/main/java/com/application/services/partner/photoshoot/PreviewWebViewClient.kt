/*
 * WebView client for how-to previews that hides the row's progress bar once the loaded page first
 * becomes visible; finishing a load does nothing further.
 */
package com.application.services.partner.photoshoot

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.application.services.partner.databinding.ItemHowToImageBinding

class PreviewWebViewClient(
    private val binding: ItemHowToImageBinding
) : WebViewClient() {

    override fun onPageCommitVisible(view: WebView, url: String) {
        binding.webProgressBar.visibility = View.GONE
    }

    override fun onPageFinished(view: WebView, url: String) = Unit
}
