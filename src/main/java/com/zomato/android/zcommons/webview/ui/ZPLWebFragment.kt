/*
 * Specialises the web view fragment in three ways: url interception uses its own lazily built
 * UrlInterceptor, crystal refreshes go out as a local broadcast, and finishing is handed to the
 * host's WebViewCallback instead of finishing the activity directly.
 */
package com.zomato.android.zcommons.webview.ui

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zomato.android.zcommons.utils.ApiBaseUrlProvider
import com.zomato.android.zcommons.webview.helpers.UrlInterceptor

class ZPLWebFragment : WebViewFragment() {

    /**
     * Set in onAttach next to the base class's webViewCallback; when the host does not implement
     * WebViewCallback it stays null and finishActivity does nothing.
     */
    var callback: WebViewCallback? = null
    private var urlHandler: UrlInterceptor? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WebViewCallback) {
            callback = context
        }
    }

    /**
     * Same outcome as the base version: true when the url is intercepted or is sent to a custom
     * tab, and false for own-domain urls and null.
     */
    override fun shouldOverrideUrl(url: String?): Boolean {
        return url?.let {
            if (urlHandler == null) {
                urlHandler = UrlInterceptor(this)
            }
            urlHandler?.intercept(url) == true
                    || (!ApiBaseUrlProvider.isOwnDomainUrl(url).also {
                if (!it) {
                    openCustomTab(url)
                }
            })
        } ?: false
    }

    override fun refreshCrystal() {
        context?.also {
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("action_refresh_crystal"))
        }
    }

    override fun finishActivity() {
        callback?.finishActivity()
    }

    companion object
}
