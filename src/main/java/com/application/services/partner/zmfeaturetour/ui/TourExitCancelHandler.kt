/*
 * Sends a "tour_exit_cancel" analytics event with the partner resId, the selected event alias id
 * (null if none) and "true"; the integer argument is ignored and no tour state changes.
 */
package com.application.services.partner.zmfeaturetour.ui

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class TourExitCancelHandler(val fragment: TourBaseFragment) : (Int) -> Unit {
    override operator fun invoke(i: Int) {
        AnalyticsEvent(
            "tour_exit_cancel",
            PartnerSettings.resId,
            fragment.viewModel.selectionEventAlias.value?.id,
            "true"
        )
            .send()
    }
}
