/*
 * Handles the No button of the payment cancel dialog by logging the tap and then letting the
 * payment fragment handle it for the given order id.
 */
package com.application.services.partner.ads.view

import com.application.services.uikit.customviews.MaterialDialog

class AdsPaymentCancelNoListener(val fragment: AdsPaymentFragment, val orderId: String?) :
    MaterialDialog.OnButtonClickListener {

    override fun onClick(i: Int) {
        val adsPaymentFragment = fragment
        adsPaymentFragment.logEvent("ad_payment_cancel_popup_no_tap")
        adsPaymentFragment.onCancelNo(orderId, null)
    }
}
