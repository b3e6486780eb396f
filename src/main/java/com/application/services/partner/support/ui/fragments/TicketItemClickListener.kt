/*
 * Handles taps in the support ticket list and ignores change callbacks. A ticket marked as a One
 * Support conversation opens its deeplink. Every other SFTicket is tracked as an analytics event
 * and opens the ticket detail screen in the host activity. Items that are not SFTickets, blank
 * deeplinks and null ticket ids all end the click with no effect.
 */
package com.application.services.partner.support.ui.fragments

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class TicketItemClickListener(
    private val recyclerView: RecyclerView,
    private val fragment: SalesforceTicketsListFragment
) : ItemActionListener {
    override fun onItemChanged(
        data: ListItem?,
        position: Int,
        action: String?
    ) {
    }

    override fun onItemClicked(data: ListItem?, position: Int) {
        if (data is SFTicket && data.isOneSupportConversation == true) {
            // A null or blank deeplink returns without navigating and does not fall back to the
            // detail screen.
            val conversationUrl = data.deeplink.takeIf { !it.isNullOrBlank() } ?: return
            recyclerView.context?.let {
                io.perfmark.NavigationHelpers.openDeepLink(it, conversationUrl, null)
            }
        } else {
            // Non-SFTicket items also arrive here; they yield null and return before any tracking.
            val id = (data as? SFTicket)?.ticketId ?: return

            val resId = AppPreferences2.getResId()
            // The payload order is screen name, then the AppPreferences2.getResId() value, then
            // the ticket id.
            AnalyticsEvent(
                "support_ticket_item_click",
                arrayOf("support_ticket_list_screen", resId, id)
            ).track()

            // The detail fragment receives the list toolbar's current title and false; binding
            // must be non-null at this point.
            fragment.showFragmentInActivity(
                SalesforceTicketDetailFragment.newInstance(
                    id,
                    fragment.binding!!.toolbar.title?.toString(),
                    false
                ),
                fragmentManager = fragment.parentFragmentManager
            )
        }
    }
}
