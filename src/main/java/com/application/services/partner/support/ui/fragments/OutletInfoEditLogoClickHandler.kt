/*
 * Handles the edit-logo tap on the outlet info screen. It sets the view model's lastText to
 * profile, skipping this if the view model is null, then opens the photo guidelines and logs the
 * tap.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

class OutletInfoEditLogoClickHandler(
    private val fragment: OutletInfoFragment
) : (View, View) -> Unit {

    override fun invoke(view: View, clicked: View) {
        fragment.viewModel?.lastText = "profile"
        fragment.openPhotoGuidelines(false, true)
        AnalyticsEvent("edit_logo_tap", AppPreferences2.resId, "outlet_info_screen").track()
    }
}
