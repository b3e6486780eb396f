/*
 * Routes actions raised by page JavaScript, each named by a string, to the matching method of an
 * optional native callback. A page reaches onClicked in one of two ways. It can call it through
 * the bridge object that WebViewClientImpl registers as "Android" for trusted hosts. It can also
 * follow a zmah link, which WebViewClientImpl parses into an action and a value.
 */
package com.application.services.partner.utils.webview

import android.net.Uri
import android.webkit.JavascriptInterface
import com.application.services.partner.utils.parseUriSafe

class AndroidJSInterface(private val callback: WebViewClickCallback? = null) {
    companion object {
        private const val ACTION_CALL = "call"
        private const val ACTION_SHARE = "share"
        private const val ACTION_CLOSE = "close"
        private const val ACTION_OPEN_DEEPLINK = "deeplink"
        private const val ACTION_COPY_TO_CLIPBOARD = "copy_to_clipboard"
        private const val ACTION_DETECT_SCREENSHOT = "detect_screenshot"
        private const val ACTION_UPDATE_SCREEN_CAPTURE_ACCESS = "update_screen_capture_access"
        private const val ACTION_CHANGE_ORIENTATION = "change_orientation"
    }

    interface WebViewClickCallback {
        fun copyToClipboard(value: String?)
        fun call(value: String?)
        fun close()
        fun share(value: String?)
        fun openDeepLink(uri: Uri?)
        fun detectScreenshot(value: String?)
        fun updateScreenCaptureAccess(value: String?)
        fun changeOrientation()
    }

    /**
     * WebView runs JavaScript bridge methods on its own background thread, so any callback that
     * touches views has to switch threads itself.
     */
    @JavascriptInterface
    fun onClicked(action: String?, value: String?) {
        // A null or unknown action matches no branch and is ignored; with a null callback every
        // action is a no-op.
        when (action) {
            ACTION_COPY_TO_CLIPBOARD -> callback?.copyToClipboard(value)
            ACTION_CALL -> callback?.call(value)
            ACTION_CLOSE -> callback?.close()
            ACTION_SHARE -> callback?.share(value)
            // Only the deeplink action turns its value into a Uri, via parseUriSafe, before
            // handing it on.
            ACTION_OPEN_DEEPLINK -> callback?.openDeepLink(parseUriSafe(value))
            ACTION_DETECT_SCREENSHOT -> callback?.detectScreenshot(value)
            ACTION_UPDATE_SCREEN_CAPTURE_ACCESS -> callback?.updateScreenCaptureAccess(value)
            ACTION_CHANGE_ORIENTATION -> callback?.changeOrientation()
        }
    }
}
