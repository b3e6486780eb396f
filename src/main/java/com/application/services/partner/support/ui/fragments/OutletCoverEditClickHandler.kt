/*
 * Starts cover photo editing on the outlet info screen: it sets the view model's lastText to
 * "cover", opens the photo guidelines with (false, true), then tracks edit_cover_pic_tap.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

class OutletCoverEditClickHandler(
	val fragment: OutletInfoFragment,
) : (View, View) -> Unit {

	override fun invoke(view: View, clickedView: View) {
		fragment.viewModel?.lastText = "cover"
		fragment.openPhotoGuidelines(false,true)
		AnalyticsEvent("edit_cover_pic_tap",AppPreferences2.KIT_ID, "outlet_info_screen").track()

	}
}
