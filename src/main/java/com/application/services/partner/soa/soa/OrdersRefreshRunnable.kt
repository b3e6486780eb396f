/*
 * Resets the load state to normal, empties and hides the transactions list, then requests UTR
 * transactions for the view model's date range, the UTR number under the argument key
 * arg_utr_number and the current search text.
 */
package com.application.services.partner.soa.soa

import android.view.View
import com.application.services.partner.soa.databinding.TransactionsBinding
import com.application.services.partner.ui.viewmodels.LoadState

class OrdersRefreshRunnable(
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
        fragment.viewModel?.let { vm ->
            val fromDate = vm.fromDate
            val toDate = vm.toDate
            val utrNumber = fragment.arguments?.getString("arg_utr_number")
            // Unlike the expenses refresh, this call is not launched in a coroutine here.
            vm.getUTRTransactions(fromDate, toDate, utrNumber, fragment.viewModel?.searchText)
        }
    }
}
