package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import kotlin.jvm.internal.Lambda

class TicketReplySendClickListener(private val fragment: SalesforceTicketDetailFragment) :
    Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(view: View, target: View) {
        val a = fragment
        val b = a.viewModel
        // The reply is submitted only if a view model exists, but the send is tracked either way.
        if (b != null) {
            val d = a.ticketId
            val h = a.binding!!
            val b1 = h.replyInput
            b.submitSelectedFile(d, b1?.text.toString())
        }
        val ss = arrayOf<String?>(
            "support_ticket_detail_screen",
            AppPreferences2.resId,
            a.ticketId,
            a.arguments?.getString("selected_option"),
            a.issue,
            a.subIssue,
            if (a.arguments?.getBoolean("is_duplicate_ticket") == true) "duplicate_ticket" else "all_tickets"
        )
        AnalyticsEvent(
            "ticket_reply_send",
            ss
        ).track()
    }
}
