/*
 * Feeds search box text into the orders view model on every change, while submitting is consumed
 * without doing anything else.
 */
package com.application.services.partner.order.ui.fragments

import androidx.appcompat.widget.SearchView

class OrderSearchListener(private val orderFragment: OrderFragment) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean = true

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null text is stored as an empty string, and nothing is stored when the view model is
        // null.
        orderFragment.ordersViewModel?.searchQuery?.value = newText.orEmpty()
        return true
    }
}
