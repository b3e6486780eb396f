/*
 * Intercepts back presses on the offer config screen, logging a dismiss event with the offer id
 * before popping the parent fragment manager's back stack.
 */
package com.application.services.partner.offer.ui.offerconfig

import androidx.activity.OnBackPressedCallback
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

/**
 * It is created enabled, so it takes back presses as soon as it is registered.
 */
class OfferConfigBackPressCallback(private val fragment: OfferConfigFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        AnalyticsEvent(
            "offer_config_dismiss",
            arrayOf(
                "growth_config_page",
                PartnerSettings.userId,
                fragment.viewModel.offerId
            )
        ).send()
        fragment.parentFragmentManager.popBackStack()
    }
}
