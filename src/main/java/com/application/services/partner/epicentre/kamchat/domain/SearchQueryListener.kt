/*
 * Feeds the search box text into the fragment's view model and drops input focus when the query is
 * cleared. Item click and change callbacks do nothing.
 */
package com.application.services.partner.epicentre.kamchat.domain

import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class SearchQueryListener(private val fragment: KamChatListFragment) : DateRangeRenderer.DateRangeListener {
    override fun onItemClicked(item: ListItem?, position: Int) {}
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {}
    override fun onSearchQueryChanged(query: String?) {
        // A null query is passed through nullToEmpty before it is stored. The write is skipped
        // when the view model is null.
        fragment.viewModel?.searchQuery?.value = ListUtils2.nullToEmpty(query)
        // Text made only of spaces also clears focus, but it is still passed to the view model
        // above.
        if (query.isNullOrBlank()) {
            fragment.binding?.searchInput?.clearFocus()
        }
    }

}
