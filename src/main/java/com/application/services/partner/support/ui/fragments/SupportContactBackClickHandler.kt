/*
 * Sends a back-view click in SupportContactDetailsFragment to the host activity's onBackPressed,
 * and ignores the click when there is no activity.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

class SupportContactBackClickHandler(
	val fragment: SupportContactDetailsFragment
): (View, View) -> Unit{

	override fun invoke(view: View, clickedView: View) {
		val activity = fragment.getActivity()
		if (activity != null) {
			activity.onBackPressed()
		}
	}
}
