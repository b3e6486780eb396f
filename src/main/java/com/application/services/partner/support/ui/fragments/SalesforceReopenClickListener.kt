/*
 * Handles a tap on the reopen action of a ticket detail screen. It shows the fragment's reopen
 * prompt, then tracks a tap event carrying the restaurant id, ticket id, issue and sub-issue.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences

class SalesforceReopenClickListener(
    private val fragment: SalesforceTicketDetailFragment,
) : (View, View) -> Unit {
    override fun invoke(
        view: View,
        clickedView: View,
    ) {
        val f = fragment
        f.showReopenPrompt()
        // The event is sent on every tap, whatever the user then does in the prompt.
        AnalyticsEvent(
            "ticket_reopen_tap",
            arrayOf(
                "support_ticket_detail_screen",
                AppPreferences.getResId(),
                f.ticketId,
                f.issue,
                f.subIssue,
            ),
        ).track()
    }
}
