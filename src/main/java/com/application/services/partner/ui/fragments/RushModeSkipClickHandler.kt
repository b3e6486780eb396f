/*
 * Handles a skip click on the rush-mode activation screen. It sends the skip analytics event with
 * the restaurant id and the fragment's source, then triggers back navigation.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

class RushModeSkipClickHandler(
    val fragment: RushModeActivationFragment
)  : Function2<View, View, Unit>{
    override fun invoke(view1: View, view2: View) {
        AnalyticsEvent("mx_rush_hour_mode_skip_clicked",
            arrayOf("mx_rush_hour_activate_screen", AppPreferences2.resId, fragment.source)
        ).send()
        System.currentTimeMillis()
        // No back press happens while the fragment is detached from an activity.
        fragment.activity?.onBackPressed()
    }
}
