/*
 * Opens a tapped recent ticket and logs the tap. Tickets marked as one-support conversations open
 * their deeplink. Other tickets open SalesforceTicketDetailFragment through the hosting
 * BaseActivity. A ticket without an id opens nothing.
 */
package com.application.services.partner.support.screens.escalation

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.ui.fragments.SalesforceTicketDetailFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.utils.AppContextHolder
import io.perfmark.NavigationHelpers

class TicketTapListener(
    private val ticket: SFTicket,
    private val fragment: SupportEscalationFragment
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedArg: View) {
        ticket.ticketId?.let {
            // Only an explicit true takes the deeplink path, and null or false goes to the detail
            // screen. A missing deeplink or context, or a host that is not a BaseActivity, leads
            // to no navigation.
            if (ticket.isOneSupportConversation == true) {
                ticket.deeplink?.let { deeplink ->
                    view.context?.let { context ->
                        NavigationHelpers.openDeepLink(context, deeplink, null)
                    }
                }
            } else {
                (fragment.activity as? BaseActivity)?.openFragment(
                    SalesforceTicketDetailFragment.newInstance(
                        it, null, false,
                        ticketSubject = AppContextHolder.mContext.resources.getString(R.string.ref_id, ticket.ticketId),
                        customTicketTitle = ticket.ticketTitle
                    )
                )
            }
        }
        // The event is tracked on every tap, even when ticketId is null and nothing opened; it
        // carries the order id, resId and ticket id.
        AnalyticsEvent( "se_ticket_tapped", arrayOf(
            fragment.getOrderId(),
            PartnerSettings.resId,
            ticket.ticketId
        )).track()
    }
}
