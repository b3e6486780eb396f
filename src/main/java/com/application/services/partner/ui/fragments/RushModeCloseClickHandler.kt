/*
 * Handles a close click on the rush-mode activation screen. It logs an analytics event with the
 * restaurant id and the fragment's source, then goes back through the activity if one is attached.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

class RushModeCloseClickHandler(
    val fragment: RushModeActivationFragment
) : Function2<View, View, Unit>{

    override fun invoke(view1: View, view2: View) {
        AnalyticsEvent("mx_rush_hour_mode_close_clicked",
            arrayOf("mx_rush_hour_activate_screen", AppPreferences2.resId, fragment.source)
        ).send()
        fragment.activity?.onBackPressed()
    }
}
