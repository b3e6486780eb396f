/*
 * When the transactions search closes, shows the search icon again and reloads the transactions.
 * If hasMore is true, it runs a search fetch with the UTR and search text; otherwise it runs a
 * plain load for the date range.
 */
package com.application.services.partner.soa.soa

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView

class TransactionsSearchListener(
    private val fragment: TransactionsFragment
) : SearchView.OnCloseListener {

    override fun onClose(): Boolean {
        fragment.binding?.searchIcon?.run {
            (this as? ImageView)?.visibility = View.VISIBLE
        }
        // A null view model or a null hasMore counts as false and takes the plain load.
        if (fragment.viewModel?.hasMore == true) {
            fragment.viewModel?.run {
                getUTRTransactions(
                    fromDate = fromDate,
                    toDate = toDate,
                    utrId = utrNumber,
                    searchText = searchText
                )
            }
        } else {
            fragment.viewModel?.run {
                loadUtrTransactions(
                    fromDate = fromDate,
                    toDate = toDate
                )
            }
        }
        // Returning false lets the SearchView carry on with its default close handling.
        return false
    }
}
