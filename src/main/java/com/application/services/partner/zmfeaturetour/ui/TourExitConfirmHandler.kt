/*
 * Sends a "tour_exit_confirm" analytics event, ignoring the integer argument, and only then asks
 * the view model to open the "exit" tour item, so the event goes out before exit handling starts.
 */
package com.application.services.partner.zmfeaturetour.ui

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class TourExitConfirmHandler(val fragment: TourBaseFragment) : (Int) -> Unit {
    override operator fun invoke(i: Int) {
        AnalyticsEvent(
            "tour_exit_confirm",
            PartnerSettings.resId,
            fragment.viewModel.selectionEventAlias.value?.id,
            "true"
        ).send()
        fragment.viewModel.openTourItem("exit")
    }
}
