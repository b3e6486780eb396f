package com.zomato.android.zcommons.webview.helpers

import android.net.MailTo
import android.net.Uri

/**
 * Handles the links a web page cannot open by itself: mail links go to the mail composer, phone
 * links to the dialer and links of any other non-web scheme to the app's deeplink handling, all
 * through the hosting [WebViewDelegate].
 */
class UrlInterceptor(private val delegate: WebViewDelegate) {

    /**
     * The web page's host: it loads pages and opens the links the interceptor hands over.
     */
    interface WebViewDelegate {
        fun loadUrl(url: String?)
        fun openCustomTab(url: String)
        fun sendEmail(to: String?, subject: String?, text: String?, cc: String?)
        fun fireDeeplink(url: String?)
        fun dialNumber(uri: Uri?)
        fun shouldOverrideUrl(url: String?): Boolean
    }

    /**
     * True when the link was handed over (and the web view must not load it); false for web links.
     */
    fun intercept(url: String): Boolean {
        val uri = Uri.parse(url)
        return when (uri.scheme?.lowercase()) {
            null, "http", "https" -> false
            "mailto" -> {
                if (!MailTo.isMailTo(url)) return false
                val mail = MailTo.parse(url)
                delegate.sendEmail(mail.to, mail.subject, mail.body, mail.cc)
                true
            }
            "tel" -> {
                delegate.dialNumber(uri)
                true
            }
            else -> {
                delegate.fireDeeplink(url)
                true
            }
        }
    }
}
