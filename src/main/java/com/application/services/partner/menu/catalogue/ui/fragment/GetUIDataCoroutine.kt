package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import com.application.services.partner.utils.ListUtils2

suspend fun MenuInfoSuggestionsPickerFragment.getUIData() {
    binding?.progressView?.visibility = View.GONE
    binding?.contentView?.visibility = View.VISIBLE
    binding?.emptyStateView?.visibility = View.GONE

    with(viewModel) {
        // Missing arguments become empty strings, so the suggestion fetch always receives non-null
        // query and field values.
        searchQuery = ListUtils2.nullToEmpty(arguments?.getString("entity_type"))
        editedField = ListUtils2.nullToEmpty(arguments?.getString("entity_property_name"))

        // With no suggestion listener attached, menuInfo is set to null.
        menuInfo = suggestionListener?.fetchSuggestions(searchQuery, editedField)
    }
}
