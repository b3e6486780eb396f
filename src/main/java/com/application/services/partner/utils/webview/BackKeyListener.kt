/*
 * Lets the hardware back key walk the WebView's page history. On a back key-down, if there is
 * history to go back to, it goes back and consumes the event; otherwise it returns false so the
 * host handles back itself.
 */
package com.application.services.partner.utils.webview

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

internal class BackKeyListener(private val webView: WebView) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            } else {
                false
            }
        } else {
            false
        }
    }
}
