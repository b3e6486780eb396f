/*
 * Feeds search-box text from a date-range renderer into MeetingsFragment's view model query,
 * ignoring item clicks and changes.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class MeetingsSearchListener(private val fragment: MeetingsFragment) :
    DateRangeRenderer.DateRangeListener {
    override fun onItemClicked(item: ListItem?, position: Int) {
    }

    override fun onItemChanged(item: ListItem?, position: Int, actionValue: String?) {
    }

    override fun onSearchTextChanged(text: String?) {
        // The query is overwritten on each text change, with null mapped through
        // ListUtils2.nullToEmpty first.
        fragment.viewModel.searchQuery.value = ListUtils2.nullToEmpty(text)
        // Null, empty or whitespace-only text removes focus from the search view, if the binding
        // still exists.
        if (text.isNullOrBlank()) {
            fragment.binding?.searchView?.clearFocus()
        }
    }
}
