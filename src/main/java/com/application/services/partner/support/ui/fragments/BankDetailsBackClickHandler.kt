/*
 * Click handler that triggers the host activity's back action and does nothing once the fragment
 * is detached.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

class BankDetailsBackClickHandler(
    private val fragment: SupportBankDetailsFragment
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        fragment.activity?.onBackPressed()
    }
}
