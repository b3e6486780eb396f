/*
 * On a click, takes focus from the category name input and opens the suggestions picker for the
 * "CATEGORY" field. enableSuggestions is the field's locked state, or false when there is no home
 * view model.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View

private class CategorySuggestionClickListener(private val fragment: EditCategoryFragment) :
    (View, View) -> Unit {
    override fun invoke(view: View, callbackData: View) {
        val fragment1 = fragment
        fragment1.binding?.categoryNameInput?.clearFocus()
        fragment1.showFragmentInActivity(
            fragment = MenuInfoSuggestionsPickerFragment.newInstance(
                "CATEGORY",
                null,
                enableSuggestions = fragment1.homeViewModel?.isFieldLocked("CATEGORY", null) ?: false
            )
        )
    }
}
