/*
 * Notifies the description info's completion callback when a page finishes loading, but only if
 * the view's progress has reached 100.
 */
package com.elsavo.app.v2.productdetails

import android.webkit.WebView
import android.webkit.WebViewClient

class ProductDescriptionWebClient(val info: HPProductDetailsInteractor.ProductDescriptionInfo) :
    WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view?.progress == 100) {
            info.webPageProcessingCompletedCallback?.invoke()
        }
    }
}
