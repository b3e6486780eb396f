package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

/**
 * When a rush mode duration is pending, it logs the activation click and asks the view model to
 * activate rush hour. The result is watched with a kind 0 RushModeOrLiveEventObserver. The second
 * View argument is unused.
 */
class RushModeClickLambda(val fragment:RushModeActivationFragment):(View, View) -> Unit {
    override fun invoke(cardView: View, item: View) {
        fragment.pendingSelection?.let { selectedTime ->
            AnalyticsEvent(
                "mx_rush_hour_mode_activation_clicked", arrayOf(
                    "mx_rush_hour_activate_screen",
                    AppPreferences2.resId,
                    selectedTime.toInt().toString()
                )
            ).send()
            // The analytics event is sent even if viewModel is null, in which case nothing is
            // observed. Each click attaches another observer to the returned LiveData.
            fragment.viewModel?.toggleRushHour("activate", selectedTime.toInt())
                ?.observe(fragment.viewLifecycleOwner, RushModeOrLiveEventObserver(0, fragment, cardView))
        }

    }

}
