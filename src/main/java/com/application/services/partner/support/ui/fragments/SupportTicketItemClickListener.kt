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
    override fun onItemChanged(item: ListItem?, position: Int, value: String?) {
    }

    override fun onItemClicked(listElement: ListItem?, position: Int) {
        if (listElement is SFTicket) {
            val ticket = listElement
            val s = ticket.ticketId
            // Tickets without an id are ignored entirely: no analytics and no navigation.
            if (s != null) {
                val a1 = fragment
                val b = a1.binding
                val toolbar = b?.toolbar
                val title: CharSequence? = toolbar?.title
                // The toolbar title is the screen label sent with the event and passed to the
                // detail screen; an empty string stands in when there is no binding or title.
                val sequence: CharSequence = title ?: ""
                // The slots keep a fixed order: screen, resId, ticket id, title, issue, sub-issue;
                // issue and sub-issue may be null.
                val ss = arrayOfNulls<String>(6)
                ss[0] = "support_detail_screen"
                ss[1] = AppPreferences2.resId
                val s1 = sequence.toString()
                val s2 = ticket.issue
                val s3 = ticket.subIssue
                ss[2] = s
                ss[3] = s1
                ss[4] = s2
                ss[5] = s3
                AnalyticsEvent(
                    "event_duplicate_ticket_click",
                    ss
                ).track()
                var s4: String? = ticket.deeplink
                if (s4 != null) {
                    // A blank deeplink is treated like a missing one and falls through to the
                    // detail screen.
                    if (s4.isBlank()) {
                        s4 = null
                    }
                    if (s4 != null) {
                        val context: Context? = recyclerView.context
                        var a2: Unit? = null
                        if (context != null) {
                            UrlUtils.openDeeplink(context, s4, null)
                            a2 = Unit
                        }
                        // The method returns only when the URL was actually handed off; without a
                        // context it falls back to the detail screen.
                        if (a2 != null) {
                            return
                        }
                    }
                }
                // Without a usable deeplink, the ticket detail screen is opened instead
                val activity = a1.activity
                val activity1 = activity as? BaseActivity
                activity1?.showFragment(
                    SalesforceTicketDetailFragment.newInstance(
                        s,
                        sequence.toString(),
                        true
                    )
                )
            }
        }
    }
}
