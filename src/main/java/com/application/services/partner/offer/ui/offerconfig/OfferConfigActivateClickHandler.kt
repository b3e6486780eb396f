/*
 * Handles the activate tap on the offer config screen, choosing a path by the view model's
 * isSubmitting flag. When it is set, the app bar collapses, the screen's common inputs are stored
 * in the view model and a restaurant picker opens carrying the same inputs as a bundle. Otherwise
 * an overlap check is started and an event observer reacts to its result. Both paths send an
 * activate-tap analytics event immediately.
 */
package com.application.services.partner.offer.ui.offerconfig

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.offer.ui.restaurantselection.RestaurantSelectionFragment
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.toBundle

class OfferConfigActivateClickHandler(private val fragment: OfferConfigFragment) :
    (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        if (fragment.viewModel.isSubmitting) {
            fragment.binding?.appBar?.setExpanded(false)
            // The inputs are read once, so the view model and the picker bundle see the same
            // values.
            val commonInputs = fragment.commonInputs()
            fragment.viewModel.addCommonInputs(commonInputs)
            fragment.showFragmentInActivity(
                RestaurantSelectionFragment.newInstance(
                    selectedRestaurants = listOf(),
                    closeAfterResult = false,
                    sourceScreen = "growth_config_page",
                    extraData = commonInputs.toBundle(),
                    type = "promos"
                )
            )
            AnalyticsEvent(
                "offer_config_activate_tap",
                arrayOf(
                    "growth_config_page",
                    PartnerSettings.userId,
                    fragment.viewModel.offerId
                ),
                sendImmediately = true
            ).send()
        } else {
            val args = fragment.commonInputs()
            // Observer kind 2 selects the overlap branch of OfferConfigEventObserver, which either
            // shows an overlap dialog or creates the offer.
            fragment.viewModel.checkOverlapping(args).observe(
                fragment.viewLifecycleOwner,
                OfferConfigEventObserver(fragment, 2)
            )
            AnalyticsEvent(
                "offer_config_activate_tap",
                arrayOf(
                    "growth_config_page",
                    PartnerSettings.userId,
                    fragment.viewModel.offerId,
                    AppUtils2.gson.toJson(args)
                ),
                sendImmediately = true
            ).send()
        }
    }
}
