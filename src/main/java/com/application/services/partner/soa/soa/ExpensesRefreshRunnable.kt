/*
 * Clears the transactions list and reloads UTR expenses for the view model's current date range,
 * the UTR number from the fragment's arguments and the current search text. The fetch is launched
 * in the view model's coroutine scope.
 */
package com.application.services.partner.soa.soa

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.soa.databinding.TransactionsBinding
import com.application.services.partner.ui.viewmodels.LoadState
import kotlinx.coroutines.launch

class ExpensesRefreshRunnable(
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
            val searchText = fragment.viewModel?.searchText
            vm.viewModelScope.launch {
                vm.getUtrExpenses(fromDate, toDate, utrNumber, searchText)
            }
        }
    }
}
