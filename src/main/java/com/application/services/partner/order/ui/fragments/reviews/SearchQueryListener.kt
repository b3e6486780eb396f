package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class SearchQueryListener(private val fragment: ReviewsFragment) : DateRangeRenderer.DateRangeListener {
    override fun onSearchTextChanged(query: String) {
        // The query is written through the view model, so nothing happens while the fragment has
        // no view model; the other listener callbacks are left as no-ops.
        fragment.viewModel?.searchQuery?.value = ListUtils2.nullToEmpty(query)
    }

    override fun onItemRemoved(item: ListItem, position: Int) {}

    override fun onItemSelected(item: ListItem, position: Int, selectedValue: String) {}

    override fun onClearClicked() {}

    override fun onFilterApplied(filterKey: String, filterValue: String) {}
}
