/*
 * Handles the exit dialog's confirm button: it logs "tour_exit_confirm" with the same fields as
 * the cancel event, then leaves the tour.
 */
package com.application.services.partner.zmfeaturetour.ui.home

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class ExitConfirmListener(
    private val fragment: TourHomeFragment,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        AnalyticsEvent(
            "tour_exit_confirm",
            arrayOf(
                PartnerSettings.resId,
                fragment.viewModel.selectionEventAlias.value?.id,
                "false",
            ),
        ).send()
        // A disabled tour pops only the tour via closeTour(false), so no completion result is
        // posted; otherwise the whole activity finishes.
        if (fragment.viewModel.isTourDisabled) {
            fragment.closeTour(false)
        } else {
            fragment.activity?.finish()
        }
    }
}
