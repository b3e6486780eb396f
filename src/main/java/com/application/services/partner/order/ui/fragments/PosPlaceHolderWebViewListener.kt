/*
 * Hides the POS placeholder's progress bar once the web page becomes visible or finishes loading.
 */
package com.application.services.partner.order.ui.fragments

import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.application.services.partner.utils.webview.WebViewClientImpl

class PosPlaceHolderWebViewListener(
    val fragment: PosPlaceHolderOrderFragment
) : WebViewClientImpl.PageEventCallback {

    /**
     * Start is ignored, so nothing here shows the bar again.
     */
    override fun onStarted() = Unit

    override fun onVisible() { (fragment.binding?.posProgress as ProgressBar?)?.isVisible = false }

    override fun onFinished() { (fragment.binding?.posProgress as ProgressBar?)?.isVisible = false }
}
