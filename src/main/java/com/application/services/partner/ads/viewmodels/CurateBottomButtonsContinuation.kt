/*
 * Maps each confirm button of the billing step to its title and OTP flag, keyed by payment code,
 * for the bottom buttons.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.models.network.ads.createads.AdsBillingButtonInfo

class CurateBottomButtonsContinuation(
    private val info: AdsBillingButtonInfo?,
    private val curator: AdsCreateBillingCurator
) {
    fun invoke(): java.util.HashMap<Int, Pair<String, Boolean>> {
        val map = HashMap<Int, Pair<String, Boolean>>()

        // A null info or button list gives an empty map, and null entries are skipped.
        info?.confirmButton?.filterNotNull()?.forEach {
            val paymentCode = it.paymentCode
            if (paymentCode != null) {
                map[paymentCode.toInt()] = Pair(it.buttonTitle.orEmpty(), it.isOtpFlow)
            } else {
                // Buttons with no payment code share the curator's spanCount as key, and any later
                // button with the same key replaces the earlier one.
                map[curator.spanCount] = Pair(it.buttonTitle.orEmpty(), it.isOtpFlow)
            }
        }
        return map
    }
}
