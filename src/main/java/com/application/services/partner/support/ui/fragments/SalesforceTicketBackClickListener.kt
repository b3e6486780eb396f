package com.application.services.partner.support.ui.fragments

import android.view.View

/**
 * Back click handler that triggers the host activity's back press, and does nothing once the
 * fragment is detached.
 */
class SalesforceTicketBackClickListener(private val fragment: SalesforceTicketDetailFragment) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.activity?.onBackPressed()
    }
}
