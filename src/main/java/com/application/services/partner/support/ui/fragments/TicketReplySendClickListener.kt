/*
 * Handles the send action on a ticket reply. When the fragment has a view model, the reply input's
 * text is submitted with the ticket id through submitSelectedFile. A ticket_reply_send analytics
 * event is tracked whether or not a view model exists.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import kotlin.jvm.internal.Lambda

class TicketReplySendClickListener(private val fragment: SalesforceTicketDetailFragment) :
    Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(view: View, target: View) {
        val viewModel = fragment.viewModel
        if (viewModel != null) {
            val ticketId = fragment.ticketId
            // The non-null assertion throws if the fragment's binding has been cleared before the
            // tap.
            val binding = fragment.binding!!
            val replyInput = binding.replyInput
            viewModel.submitSelectedFile(ticketId, replyInput?.text.toString())
        }
        // Seven fields are sent. The last is "duplicate_ticket" only when the is_duplicate_ticket
        // argument is true, and "all_tickets" otherwise, including when arguments are missing.
        val ss = arrayOf<String?>(
            "support_ticket_detail_screen",
            AppPreferences2.resId,
            fragment.ticketId,
            fragment.arguments?.getString("selected_option"),
            fragment.issue,
            fragment.subIssue,
            if (fragment.arguments?.getBoolean("is_duplicate_ticket") == true) "duplicate_ticket" else "all_tickets"
        )
        AnalyticsEvent(
            "ticket_reply_send",
            ss
        ).track()
    }
}
