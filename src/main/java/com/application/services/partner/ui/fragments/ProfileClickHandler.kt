/*
 * Shows the profile bottom sheet from the More screen and sends a profile_tap analytics event on
 * each tap.
 */
package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

class ProfileClickHandler(private val fragment: MoreFragment) : (View, View) -> Unit {
    override fun invoke(a: View, b: View) {
        // Showing a dialog after state is saved would throw, so the sheet is skipped then, but the
        // event is still sent.
        if (!fragment.childFragmentManager.isStateSaved) {
            val sheet = ProfileBottomSheet()
            sheet.arguments = Bundle()
            sheet.show(fragment.childFragmentManager, null)
        }
        AnalyticsEvent("profile_tap", *arrayOf("more_screen", AppPreferences2.resId)).send()
    }
}
