/*
 * Closes the current screen when tapped, picking the fragment type to cast to by the position
 * given at construction: 1 dismisses a bottom sheet, and 0 or any other value presses back in the
 * host activity.
 */
package com.application.services.partner.support.screens.escalation

import android.view.View
import androidx.fragment.app.Fragment
import com.application.services.partner.support.screens.ticket.ticketfeedbackoptionbs.TicketFeedbackOptionBottomSheet
import com.application.services.partner.support.ui.fragments.SalesforceTicketsListFragment

class EscalationClickListener(val fragment : Fragment, val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // The position must match the fragment's concrete type, or the cast throws
        // ClassCastException.
        when (position) {
            0 -> {
                val accountFrag = fragment as AccountManagerFragment
                accountFrag.activity?.onBackPressed()
            }
            1 -> {
                val feedbackSheet = fragment as TicketFeedbackOptionBottomSheet
                feedbackSheet.dismissAllowingStateLoss()
            }
            else -> {
              val accountFrag = fragment as SalesforceTicketsListFragment
              accountFrag.activity?.onBackPressed()
            }
        }
    }
}
