/*
 * Searches tickets on every query change, passing an empty query for null text, and reports submit
 * as handled without acting on it.
 */
package com.application.services.partner.support.ui.fragments

import androidx.appcompat.widget.SearchView

class SalesforceTicketsSearchListener(val fragment: SalesforceTicketsListFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(text: String?): Boolean {
        return true
    }

    override fun onQueryTextChange(text: String?): Boolean {
        fragment.viewModel?.searchTickets(query = text ?: "")
        return true
    }
}
