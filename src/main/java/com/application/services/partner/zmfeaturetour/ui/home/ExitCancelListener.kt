/*
 * Sends a "tour_exit_cancel" analytics event when the exit dialog's cancel button is pressed, with
 * the current step id (null if none) and "false"; the Int argument is ignored.
 */
package com.application.services.partner.zmfeaturetour.ui.home

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class ExitCancelListener(
    private val fragment: TourHomeFragment,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        AnalyticsEvent(
            "tour_exit_cancel",
            arrayOf(
                PartnerSettings.resId,
                fragment.viewModel.selectionEventAlias.value?.id,
                "false",
            ),
        ).send()
    }
}
