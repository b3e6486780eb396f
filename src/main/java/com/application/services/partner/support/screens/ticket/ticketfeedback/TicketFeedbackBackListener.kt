/*
 * A two-view click callback that closes the feedback screen by sending a back press to the
 * fragment's activity.
 */
package com.application.services.partner.support.screens.ticket.ticketfeedback

import android.view.View

internal class TicketFeedbackBackListener(
    val fragment: TicketFeedbackFragment
) : Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        fragment.activity?.onBackPressed()
    }

}
