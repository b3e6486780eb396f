/*
 * On submit, gathers the ticket and issue identifiers from the fragment arguments, the typed
 * comment and the selected tags. It posts them through the bottom sheet view model, then logs an
 * analytics event with the same values.
 */
package com.application.services.partner.support.screens.ticket.ticketfeedback

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.nullToEmpty

internal class TicketFeedbackSubmitListener(
    val fragment: TicketFeedbackFragment
) : Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {

        val bundle = fragment.arguments
        val currentTicketId = bundle?.getString("support_ticket_id")
        // Any argument that is absent leaves its value null, and those nulls are passed on as they
        // are to both the request and the event.
        val support_issue = bundle?.getString("support_issue")
        val support_sub_issue = bundle?.getString("support_sub_issue")
        val support_feedback = bundle?.getString("support_feedback")
        val issue = (fragment.binding?.feedbackEditText?.text?.toString()).nullToEmpty()
        // The selection is read from the current view model state. Only tags flagged as selected
        // are sent: by id for the request and by text for analytics.
        val selectedTags = fragment.viewModel.state.value.tagList.filter { it.isSelected }

        fragment.bottomSheetViewModel.postSupportFeedback(
            currentTicketId,
            support_issue,
            support_sub_issue,
            support_feedback,
            issue,
            selectedTags.map { it.id }
        )

        AnalyticsEvent(
            "ticket_feedback_submit_tap",
            "support_ticket_feedback_screen",
            PartnerSettings.resId,
            currentTicketId,
            support_issue,
            support_sub_issue,
            support_feedback,
            issue,
           selectedTags.joinToString { it.text }
        ).track()
    }

}
