/*
 * Resets the load state to normal, empties and hides the transactions list, then reloads SOA
 * transactions for the view model's current date range.
 */
package com.application.services.partner.soa.soa

import android.view.View
import com.application.services.partner.soa.databinding.TransactionsBinding
import com.application.services.partner.ui.viewmodels.LoadState

class ExpensesReloadRunnable(
    private val fragment: TransactionsFragment,
    private val binding: TransactionsBinding
) : Runnable {

    override fun run() {
        val fragment = fragment
        val binding = binding
        fragment.viewModel?.loadType = LoadState.NORMAL
        binding.rvTransactions.removeAllViews()
        binding.rvTransactions.visibility = View.GONE
        fragment.adapter?.submitList(null)
        // Without a view model the list is still cleared, but nothing is reloaded.
        fragment.viewModel?.let { vm ->
            vm.loadSoaTransactions(vm.fromDate, vm.toDate)
        }
    }
}
