package com.application.services.partner.base.approval.addetail

import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet

// Action callback that shows the OTP verification bottom sheet.
internal class ShowOtpSheetAction(
  private val fragment: GrowthApprovalAdDetailFragment
) : (Unit) -> Unit {
  // Create and present the OTP verification bottom sheet via the child fragment manager.
  override fun invoke(ignored: Unit) {
    // The source string identifies this screen to the OTP sheet; the sheet is shown through the
    // child fragment manager under its own TAG.
    OtpVerificationBottomSheet.newInstanceWithSource(
      source = "growth_approval_ad_detail_screen"
    ).show(fragment.childFragmentManager, OtpVerificationBottomSheet.TAG)
  }
}
