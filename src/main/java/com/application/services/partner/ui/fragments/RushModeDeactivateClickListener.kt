/*
 * Logs a rush hour deactivation click, tagged with the screen name, the stored resId and the
 * sheet's source, then asks the view model to deactivate.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

internal class RushModeDeactivateClickListener(private val sheet: RushModeDeactivateBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(view: View, p2: View) {
        AnalyticsEvent(
            eventName = "mx_rush_hour_mode_deactivation_clicked",
            tags = arrayOf(
                "mx_rush_hour_deactivate_screen",
                AppPreferences2.resId,
                sheet.source
            )
        ).send()
        // Request deactivation and observe the result
        sheet.viewModel?.let {
            // Nothing is requested when viewModel is null. The result is observed for the sheet's
            // view lifecycle and handled by SwitchingObserver with the clicked view.
            it.toggleRushHour("deactivate", null)
                .observe(sheet.viewLifecycleOwner, SwitchingObserver(1, sheet, view))
        }
    }
}
