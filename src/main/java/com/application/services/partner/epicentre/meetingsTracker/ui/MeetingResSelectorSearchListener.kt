/*
 * Forwards search-box text from a date-range renderer to MeetingResSelectorFragment's view model,
 * and clears the search view's focus once the text is blank.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.snippet.DateRangeRenderer
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Only search text is handled; the item callbacks are left empty on purpose.
 */
class MeetingResSelectorSearchListener(
    private val fragment: MeetingResSelectorFragment
) : DateRangeRenderer.DateRangeListener {
    override fun onItemClicked(item: ListItem?, position: Int) {
    }

    override fun onItemChanged(item: ListItem?, position: Int, actionValue: String?) {
    }

    override fun onSearchTextChanged(text: String?) {
        // Every keystroke replaces the query value, with null passed through
        // ListUtils2.nullToEmpty before it is stored.
        fragment.viewModel.searchQuery.value = ListUtils2.nullToEmpty(text)
        // Blank covers null, empty and whitespace-only text, e.g. "  " also drops focus; binding
        // is null-checked so this is skipped when no view exists.
        if (text.isNullOrBlank()) {
            fragment.binding?.searchView?.clearFocus()
        }
    }
}
