/*
 * Opens the web view activity for a result with request code 4020. It passes web URL, redirect URL
 * and guid extras, each an empty string when null.
 */
package com.elsavo.app.v2.checkout

import android.content.Intent

class OpenRupifiWebViewAction(private val activity: HpCheckoutPaymentActivity) :
    Function1<Triple<String?, String?, String?>, Unit> {
    override fun invoke(info: Triple<String?, String?, String?>) {
        activity.startActivityForResult(Intent(activity, RupifiWebViewActivity::class.java).apply {
            putExtra("web_url", info.first ?: "")
            putExtra("redirect_url", info.second ?: "")
            putExtra("guid", info.third ?: "")
        }, 4020)
    }
}
