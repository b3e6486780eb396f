/*
 * Handles an OCR timeout on the FSSAI screen. It hides the card container and renders items mapped
 * from the fragment's status configs, using an empty list when mapping yields null. It then binds
 * the footer, enables the maps location button and sends an impression metric named
 * fssai_ocr_timed_out.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.utils.AppPreferences

internal class FssaiOcrTimeoutHandler(
    private val fragment: FSSAIUpdateFragment
) : () -> Unit {

    override fun invoke() {
        val binding = fragment.binding
        binding?.cardContainer?.visibility = android.view.View.GONE
        val data = fragment.viewModel.mapToTitleData(fragment.statusConfigs) ?: emptyList()
        FSSAIUpdateFragment.renderItems(fragment, data)
        FSSAIUpdateFragment.bindFooter(fragment)
        fragment.binding?.detectLocationMapsButton?.isEnabled = true
        MerchantAppMetric(
            eventType = MerchantAppMetric.EventType.EVENT_TYPE_IMPRESSION,
            resId = AppPreferences.getResId(),
            screenName = "fssai_details_screen",
            entityId = fragment.restaurantId,
            eventName = "fssai_ocr_timed_out"
        ).send()
    }
}
