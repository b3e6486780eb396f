/*
 * Feeds SearchView text into the selector view model's search query.
 */
package com.application.services.partner.ui.fragments

import androidx.appcompat.widget.SearchView

class ResSelectorSearchListener(val fragment: ResSelectorFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        // User pressed search button
        fragment.viewModel?.setSearchQuery(query ?: "")
        // Returning false lets the SearchView also run its default submit handling.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // User is typing query letter by letter
        val vm = fragment.viewModel ?: return true
        // Typing only updates the query when the view model's total count is above zero. True
        // marks each change as handled either way.
        if (vm.totalResCount > 0) {
            vm.setSearchQuery(newText ?: "")
        }
        return true
    }
}
