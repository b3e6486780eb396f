/*
 * Shows a header and an HTML string passed in through intent extras. The header text comes from
 * HEADER_TEXT and defaults to empty. The HTML from HTML_CONTENT is Base64-encoded and loaded into
 * the WebView, which is hidden whenever no content ends up loaded.
 */
package com.zomato.chatsdk.activities

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView
import com.application.services.partner.R
import com.zomato.chatsdk.baseClasses.BaseChatSDKActivity
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.ui.atomiclib.data.text.TextData2

class WebViewActivity
    : BaseChatSDKActivity() {

    override fun getScreenName(): String = "WEB_VIEW_ACTIVITY"

    companion object {
        const val HTML_CONTENT = "HTML_CONTENT"
        const val HEADER_TEXT = "HEADER_TEXT"
    }

    var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        headerLayout = findViewById(R.id.appBarLayout)
        toolbar = findViewById(R.id.appbar_layout_tool_bar)
        webView = findViewById(R.id.web_view)

        // Setting Header Response
        val headerText: String? = intent?.extras?.getString(HEADER_TEXT)
        // Only the title is set, and the other header fields are null.
        val headerData = ChatHeaderData(TextData2(text = headerText ?: ""), null, null, null)

        renderHeaderResponse(headerData)
        setHeaderVisible(true)

        webView?.settings?.useWideViewPort = false

        // Setting content
        val htmlContent: String? = intent?.extras?.getString(HTML_CONTENT)

        var contentSet = false
        htmlContent?.let {
            webView?.visibility = View.VISIBLE
            // Encoding failures are logged and end onCreate early, with the WebView already
            // hidden. Because let is inline, the return exits onCreate itself.
            val base64 = try {
                val data = it.toByteArray(Charsets.UTF_8)
                // Converting HTML to base 64
                Base64.encodeToString(data, Base64.NO_PADDING)
            } catch (e: Exception) {
                ChatEventTracker.logException(e, true)
                webView?.visibility = View.GONE
                return
            }
            webView?.let { view ->
                view.loadData(base64, "text/html", "base64")
                contentSet = true
            }
        }

        // contentSet is still false here when HTML_CONTENT is absent or the layout has no WebView.
        if (!contentSet) {
            // Hiding webview if html not found
            webView?.visibility = View.GONE
        }
    }

    override fun isHeaderEnabled(): Boolean = true

    override fun onContentRefresh() {}
}
