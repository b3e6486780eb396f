/*
 * Hides the ticket comment banner on tap; the binding is force-unwrapped, so a null binding
 * throws.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

class SalesforceCommentBannerHider(
    val fragment: SalesforceTicketDetailFragment
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.binding!!.ticketDetailsCommentBanner.visibility = View.GONE
    }
}
