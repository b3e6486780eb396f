package com.application.services.partner.offer.ui.trackoffer

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.offer.model.RateCardData
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils

/**
 * Handles the answer to the track offers dialog.
 * Unless it was dismissed, stores the selected rate card on the view model,
 * opens the OTP verification bottom sheet and logs the agreement.
 */
class OtpResultHandler(
    private val fragment: TrackOffersFragment,
    private val rateCardData: RateCardData?,
) : (String?, String?) -> Unit {

    override fun invoke(action: String?, action2: String?) {
        if (action == "dismiss") return

        // Cleared before the OTP sheet opens so the fragment hands the sheet this view model
        // rather than the growth one.
        fragment.usesGrowthViewModel = false
        val viewModel = fragment.viewModel

        // Falls back to the rate card title when no offer construct text is available; both may be
        // null.
        val offerConstruct = rateCardData?.offerConstruct?.toDisplayText()
            ?: rateCardData?.title

        viewModel.apply {
            rateCardId = rateCardData?.ratecardId
            promoConstruct = offerConstruct
            // The transaction id is derived from the promo construct, so it must be set after it.
            txnId = AppUtils.generateHash(promoConstruct, "3")
        }

        val otpSheet = OtpVerificationBottomSheet.newInstanceWithSource(
            "growth_track_offers_page",
        )
        otpSheet.show(fragment.childFragmentManager, OtpVerificationBottomSheet.TAG)

        // Logged only after the sheet is shown, and never for a dismissed dialog.
        AnalyticsEvent(
            "track_offers_dialog_agree",
            "growth_track_offers_page",
            AppPreferences2.getResId(),
            rateCardData?.ratecardId,
        ).send()
    }
}
