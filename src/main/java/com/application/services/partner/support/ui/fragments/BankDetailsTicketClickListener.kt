/*
 * Click handler for the bank details support screen that logs an old ticket tap, then opens the
 * earlier ticket through its deeplink or its detail screen, or opens the full ticket list when
 * there is no earlier ticket.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.model.responses.BankDetailsResponse
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppPreferences2
import io.perfmark.NavigationHelpers

class BankDetailsTicketClickListener(private val response: BankDetailsResponse, private val fragment: BankDetailsFragment) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // The event is sent before any navigation, so it fires even if the fragment's activity is
        // not a BaseActivity and nothing opens.
        AnalyticsEvent("old_ticket_tap", arrayOf("support_bank_details_screen", AppPreferences2.getResId())).send()
        // A missing or blank ticket id counts as absent, which sends the user to the ticket list
        // with an empty array argument.
        val ticketId = response.oldTicketDetails?.ticketId?.takeIf { it.isNotBlank() }
        if (ticketId != null) {
            val deepLink = response.oldTicketDetails?.deeplink?.takeIf { it.isNotBlank() }
            val context = p1.context
            // Open the ticket's deeplink when present, otherwise show the ticket detail screen
            if (deepLink != null && context != null) {
                NavigationHelpers.openDeepLink(context, deepLink, null)
            } else {
                (fragment.activity as? BaseActivity)?.showFragment(
                    SalesforceTicketDetailFragment.newInstance(ticketId, null, true)
                )
            }
        } else {
            (fragment.activity as? BaseActivity)?.showFragment(SalesforceTicketsListFragment.newInstance(arrayOf()))
        }
    }
}
