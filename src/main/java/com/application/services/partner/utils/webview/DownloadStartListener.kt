/*
 * Handles download links in the WebView by passing a non-blank URL to ContentOpener, together with
 * the host activity and R.id.container. Blank URLs are ignored, as is a fragment with no
 * AppCompatActivity host; the other download details are never used.
 */
package com.application.services.partner.utils.webview

import android.webkit.DownloadListener
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.application.services.partner.R
import com.application.services.partner.ui.helpers.ContentOpener

internal class DownloadStartListener(private val fragment: Fragment) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        url?.takeIf(String::isNotBlank)?.let {
            (fragment.activity as? AppCompatActivity)?.run {
                ContentOpener.openUrl(it, "", this, R.id.container)
            }
        }
    }
}
