/*
 * Makes the ticket screen's back control act like a back press on its hosting activity.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

class RaiseTicketBackClickHandler2(private val fragment: RaiseSupportTicketFragment):
    Function2<View, View, Unit> {

    override fun invoke(view: View, clicked: View) {
        fragment.activity?.onBackPressed()
    }
}
