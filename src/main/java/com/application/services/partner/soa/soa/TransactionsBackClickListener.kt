/*
 * Closes the screen through the host activity's back press when the back view is clicked.
 */
package com.application.services.partner.soa.soa

import android.view.View

class TransactionsBackClickListener(
    private val transactionsFragment: TransactionsFragment
) :
    Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        transactionsFragment.activity?.onBackPressed()
    }
}
