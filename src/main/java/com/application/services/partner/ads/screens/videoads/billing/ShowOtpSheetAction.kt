/*
 * Opens the OTP verification bottom sheet as a child of the billing fragment, with the billing
 * screen as its source, on each event.
 */
package com.application.services.partner.ads.screens.videoads.billing

import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet

class ShowOtpSheetAction(
    private val fragment: VideoAdsBillingFragment
) : Function1<Unit, Unit> {
    override fun invoke(event: Unit) {
        OtpVerificationBottomSheet.newInstanceWithSource("subscription_ads_billing_screen")
            .show(fragment.childFragmentManager, OtpVerificationBottomSheet.TAG)
    }
}
