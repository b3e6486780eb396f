package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class SearchQueryListener(private val fragment: ReviewsFragment) : DateRangeRenderer.DateRangeListener {
    override fun onSearchTextChanged(query: String?) {
        // The query is searched through the view model, so nothing happens while the fragment has
        // no view model; the other listener callbacks are left as no-ops.
        fragment.viewModel?.search(ListUtils2.nullToEmpty(query))
    }

    override fun onItemClicked(item: ListItem?, position: Int) {}

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}

    fun onItemRemoved(item: ListItem, position: Int) {}

    fun onItemSelected(item: ListItem, position: Int, selectedValue: String) {}

    override fun onClearClicked() {}

    fun onFilterApplied(filterKey: String, filterValue: String) {}
}
