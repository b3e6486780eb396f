/*
 * Toggles the fragment's firstView as web page events arrive. The view is shown when loading
 * starts and hidden when the page becomes visible or finishes.
 */
package com.application.services.partner.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.utils.webview.WebViewClientImpl

class WebViewProgressListener(
    val fragment: WebViewSupportFragment
) : WebViewClientImpl.PageEventCallback {
    override fun onVisible() {
        fragment.binding?.firstView?.isVisible = false
    }

    /**
     * If the binding is null, these calls do nothing.
     */
    override fun onStarted() {
        fragment.binding?.firstView?.isVisible = true
    }

    override fun onFinished() {
        fragment.binding?.firstView?.isVisible = false
    }
}
