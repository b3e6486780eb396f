/*
 * Opens the OTP verification bottom sheet with the source ad_campaign_detail_page through the
 * fragment's child fragment manager, tagged with the sheet's TAG; the Unit argument is ignored.
 */
package com.application.services.partner.ads.view

import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet

internal class AdsCampaignOtpSheetLauncher(private val fragment: AdsCampaignDetailFragment) :
        Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        OtpVerificationBottomSheet.newInstanceWithSource("ad_campaign_detail_page")
                .show(fragment.childFragmentManager, OtpVerificationBottomSheet.TAG)
    }
}
