/*
 * Tracks view_all_tickets_tap from support_list_screen, then opens SalesforceTicketsListFragment
 * through the host BaseActivity. If the host is another activity type, navigation is skipped but
 * the event is still tracked.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppPreferences2

class ViewAllTicketsClickHandler(
	val fragment: NewSupportFragment,
) : (View, View) -> Unit {

	override fun invoke(view: View, clickedView: View) {
		AnalyticsEvent("view_all_tickets_tap", "support_list_screen", AppPreferences2.KIT_ID).track()
		val baseActivity = fragment.activity as? BaseActivity
		baseActivity?.showFragment(SalesforceTicketsListFragment.newInstance())
	}
}
