/*
 * Handles a tap on the custom offers action button. If the view model has a preview config, it
 * opens the preview bottom sheet; otherwise it creates the offer at once. It then logs an
 * analytics event in either case.
 */
package com.application.services.partner.offer.ui.customoffer

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.offer.ui.customoffer.preview.CustomOfferPreviewBottomSheet
import com.application.services.partner.utils.PartnerSettings

class ActionButtonClickListener(private val fragment: CustomOffersFragment) : (View, View) -> Unit {
    override fun invoke(view: View, clicked: View) {
        // With a preview config the preview sheet is shown, otherwise the offer is submitted directly
        fragment.viewModel.previewConfig?.let {
            // The sheet gets the input map as it stands in the state flow at the moment of the
            // tap.
            CustomOfferPreviewBottomSheet.newInstance(it, fragment.viewModel.stateFlow.value.inputMap)
                .show(fragment.childFragmentManager, CustomOfferPreviewBottomSheet.TAG)
        } ?: run {
            fragment.viewModel.createCustomOffer()
        }
        // Tracked after either branch; the screen title slot is null when there is no preview
        // config.
        AnalyticsEvent(
            "custom_offers_action_button_tap",
            arrayOf(
                "custom_offers_screen",
                PartnerSettings.resId,
                fragment.arguments?.toString(),
                fragment.viewModel.previewConfig?.screenTitle,
                fragment.viewModel.stateFlow.value.inputMap.toString()
            )
        ).track()
    }
}
