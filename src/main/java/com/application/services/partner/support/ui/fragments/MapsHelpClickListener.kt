/*
 * Handles a tap in a maps help bottom sheet. It launches the Google Maps app when the package
 * manager finds its launch intent, records an analytics event, and then dismisses the sheet.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences
import com.google.android.play.core.splitinstall.l0

class MapsHelpClickListener(
    private val fragment: ShareMapLocationHelpBottomSheetFragment,
) : (View, View) -> Unit {
    override fun invoke(
        view: View,
        clickedView: View,
    ) {
        val sheet = fragment
        val activity = sheet.activity
        val packageManager = activity?.packageManager
        val launchIntentForPackage = packageManager?.getLaunchIntentForPackage("com.google.android.apps.maps")
        // With no activity or no launch intent, nothing opens, but the event is still tracked and
        // the sheet still closes.
        if (launchIntentForPackage != null) {
            try {
                sheet.activity?.startActivity(launchIntentForPackage)
            } catch (e: Exception) {
                // A failure to start the activity is caught and passed to l0.J, so the event and
                // the dismissal still run.
                l0.J("MerchantLogger", "Error occured", e)
            }
        }
        AnalyticsEvent(
            "location_diy_open_google_maps_tap",
            arrayOf("support_restaurant_name_address_edit_screen", AppPreferences.getResId()),
        ).track()
        sheet.dismissAllowingStateLoss()
    }
}
