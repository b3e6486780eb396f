/*
 * Handles the Yes button of the payment cancel dialog by logging the tap and then leaving the
 * payment flow through the fragment.
 */
package com.application.services.partner.ads.view

import com.application.services.uikit.customviews.MaterialDialog

class AdsPaymentCancelYesListener(val fragment: AdsPaymentFragment) : MaterialDialog.OnButtonClickListener {

    override fun onClick(i: Int) {
        val adsPaymentFragment = fragment
        adsPaymentFragment.logEvent("ad_payment_cancel_popup_yes_tap")
        adsPaymentFragment.exitPayment()
    }
}
