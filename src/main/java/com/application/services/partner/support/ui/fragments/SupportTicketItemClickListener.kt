/*
 * Handles item actions on a support ticket list; only clicks on SFTicket rows that have a ticket
 * id do anything. Each such click tracks an event_duplicate_ticket_click analytics event built
 * from the toolbar title and the ticket's fields. When the ticket's deeplink is non-blank and the
 * RecyclerView has a context, the deeplink is opened through UrlUtils. Otherwise
 * SalesforceTicketDetailFragment is shown on the hosting BaseActivity, using the same title.
 */
package com.application.services.partner.support.ui.fragments

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.partner.utils.UrlUtils

class SupportTicketItemClickListener(
    private val fragment: UpdateOutletNameLocationFragment,
    private val recyclerView: RecyclerView
) : ItemActionListener {
    /**
     * Value changes on items are ignored; only clicks act.
     */
    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {
    }

    override fun onItemClicked(listElement: ListItem?, position: Int) {
        if (listElement is SFTicket) {
            val ticket = listElement
            val ticketId = ticket.ticketId
            if (ticketId != null) {
                val binding = fragment.binding
                val toolbar = binding?.toolbar
                val title: CharSequence? = toolbar?.title
                // A missing binding, toolbar or title yields "", so the analytics event and the
                // detail screen both receive an empty title.
                val sequence: CharSequence = title ?: ""
                // Slot order is screen name, resId, ticket id, toolbar title, issue and sub-issue.
                // The event receives all six in that order.
                val ss = arrayOfNulls<String>(6)
                ss[0] = "support_detail_screen"
                ss[1] = AppPreferences2.resId
                val screenTitle = sequence.toString()
                val issue = ticket.issue
                val subIssue = ticket.subIssue
                ss[2] = ticketId
                ss[3] = screenTitle
                ss[4] = issue
                ss[5] = subIssue
                AnalyticsEvent(
                    "event_duplicate_ticket_click",
                    ss
                ).track()
                var deeplink: String? = ticket.deeplink
                if (deeplink != null) {
                    // A blank deeplink such as " " is treated the same as a null one and falls
                    // through to the detail screen.
                    if (deeplink.isBlank()) {
                        deeplink = null
                    }
                    if (deeplink != null) {
                        val context: Context? = recyclerView.context
                        // This Unit? value acts as a flag recording that openDeeplink was called,
                        // so the return below skips the detail screen only in that case.
                        var deeplinkOpened: Unit? = null
                        if (context != null) {
                            UrlUtils.openDeeplink(context, deeplink, null)
                            deeplinkOpened = Unit
                        }
                        if (deeplinkOpened != null) {
                            return
                        }
                    }
                }
                // Without a usable deeplink, the ticket detail screen is opened instead
                val activity = fragment.activity
                val activity1 = activity as? BaseActivity
                // If the hosting activity is not a BaseActivity, no detail screen is shown and the
                // click only records analytics.
                activity1?.showFragment(
                    SalesforceTicketDetailFragment.newInstance(
                        ticketId,
                        sequence.toString(),
                        true
                    )
                )
            }
        }
    }
}
