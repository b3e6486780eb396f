/*
 * Reloads transactions when a search is submitted, using the view model's stored state and not the
 * submitted text.
 */
package com.application.services.partner.soa.soa

import androidx.appcompat.widget.SearchView

class TransactionsSearchListener2(
    private val transactionsFragment: TransactionsFragment
) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(text: String?): Boolean {
        val viewModel = transactionsFragment.viewModel
        // With more pages available, it fetches UTR transactions using the stored dates, UTR
        // number and search text. Otherwise it reloads over the stored date range.
        if (viewModel?.hasMore == true) {
            viewModel.getUTRTransactions(
                viewModel.fromDate,
                viewModel.toDate,
                viewModel.utrNumber,
                viewModel.searchText
            )
        } else {
            viewModel?.loadUtrTransactions(viewModel.fromDate, viewModel.toDate)
        }
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Returning false leaves the search view's default handling for typing.
        return false
    }
}
