/*
 * Sends a back-view click in RaiseSupportTicketFragment to the host activity's onBackPressed, and
 * does nothing when the fragment has no activity.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

class RaiseTicketBackClickHandler(
	val fragment: RaiseSupportTicketFragment,
) : (View, View) -> Unit {

	override fun invoke(view: View, clickedView: View) {
		val componentActivity = fragment.getActivity()
		if (componentActivity != null) {
			componentActivity.onBackPressed()
		}
	}
}
