package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The reviews list's search bar row listener: a new search text starts the list again from the first page.
 */
class DateRangeSelectionHandler(private val fragment: ReviewsFragment) : DateRangeRenderer.DateRangeListener {
    override fun onSearchTextChanged(text: String?) {
        fragment.viewModel?.apply {
            loadState = LoadState.NORMAL
            search(text.orEmpty())
        }
    }

    override fun onItemClicked(item: ListItem?, position: Int) = fragment.onItemClicked(item, position)

    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) = fragment.onItemChanged(item, position, payload)
}
