/*
 * Runs the setup for the selected transactions tab whenever an action arrives. The action value is
 * ignored, and only the fragment's tabIndex picks between the orders and statements tab.
 */
package com.application.services.partner.soa.soa

import android.view.View
import com.application.services.partner.soa.databinding.TransactionsBinding

class TransactionsFragmentActionObserver(
    private val transactionsFragment: TransactionsFragment,
    private val binding: TransactionsBinding,
    private val view: View
) :
    Function1<Int, Unit> {
    override fun invoke(action: Int) {
        when (transactionsFragment.tabIndex) {
            0 -> {
                transactionsFragment.onOrdersTabSelected(binding, view)
            }

            1 -> {
                transactionsFragment.onStatementsTabSelected(binding, view)
            }

            else -> {}
        }
    }
}
