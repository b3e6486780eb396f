/*
 * Switches the suggestions picker from its loading state to its content views, then reads the
 * entity type and property name from the arguments and fetches suggestions for them.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import com.application.services.partner.utils.ListUtils2

suspend fun MenuInfoSuggestionsPickerFragment.getUIData() {
    binding?.progressBar?.visibility = View.GONE
    binding?.viewsGrp?.visibility = View.VISIBLE
    binding?.ncv?.visibility = View.GONE

    with(viewModel) {
        searchQuery = ListUtils2.nullToEmpty(arguments?.getString("entity_type"))
        editedField = ListUtils2.nullToEmpty(arguments?.getString("entity_property_name"))

        // menuInfo becomes null when no callback is set.
        menuInfo = callback?.fetchSuggestion(searchQuery, editedField)
    }
}
