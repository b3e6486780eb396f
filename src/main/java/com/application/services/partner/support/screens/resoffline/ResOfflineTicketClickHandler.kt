/*
 * Opens a previously raised ticket from its tile after logging the tap. The event carries the
 * screen name, the id from PartnerSettings, the ticket id and the header title. OneSupport
 * conversations go to their deeplink. Every other ticket opens SalesforceTicketDetailFragment
 * through the hosting BaseActivity, with a null ticket id passed as an empty string.
 */
package com.application.services.partner.support.screens.resoffline

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.ui.fragments.SalesforceTicketDetailFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.PartnerSettings
import io.perfmark.NavigationHelpers

/**
 * Handles click on a duplicate ticket tile.
 *
 * 1. Fires [AnalyticsEvent] with the header label.
 * 2. If the ticket is a OneSupport conversation, opens the deeplink.
 * 3. Otherwise navigates to [SalesforceTicketDetailFragment] inside a [BaseActivity].
 */
internal class ResOfflineTicketClickHandler(
    private val fragment: ResOfflineFragment
) : (SFTicket) -> Unit {
    override fun invoke(ticket: SFTicket) {
        // Logged before any navigation, so it is sent even when neither route opens anything.
        AnalyticsEvent(
            "event_duplicate_ticket_click",
            *arrayOf(
                "support_res_offline_screen",
                PartnerSettings.getResId(),
                ticket.ticketId,
                fragment.includedBinding?.tvTitle?.text.toString()
            )
        ).send()

        // A null flag counts as false, so such tickets take the detail-fragment route. That route
        // does nothing if the host activity is not a BaseActivity.
        if (ticket.isOneSupportConversation == true) {
            // A null or blank deeplink does nothing at all; it does not fall back to the detail
            // fragment.
            ticket.deeplink?.takeIf { it.isNotBlank() }?.let {
                // Needs an attached context; otherwise the tap only produces the analytics event.
                fragment.context?.let { ctx -> NavigationHelpers.openDeepLink(ctx, it, null) }
            }
        } else {
            (fragment.activity as? BaseActivity)?.showFragment(
                SalesforceTicketDetailFragment.newInstance(
                    ticket.ticketId.orEmpty(),
                    fragment.includedBinding?.tvTitle?.text.toString(),
                    true
                )
            )
        }
    }
}
