/*
 * On the done click, passes the trimmed input text, the search query and the edited field to the
 * picker's callback, if one is set. It then pops the parent back stack, even when no callback was
 * set.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import com.application.services.partner.utils.ListUtils2

class SuggestionsDoneClickListener(
    private val fragment: MenuInfoSuggestionsPickerFragment
) : Function2<View, View, Unit> {

    override fun invoke(view: View, view1: View) {
        fragment.callback?.run {
            saveSuggestion(
                ListUtils2.nullToEmpty(fragment.binding?.suggestionsInputEditText?.editableText?.toString()).trim(),
                fragment.viewModel.searchQuery,
                fragment.viewModel.editedField
            )
        }
        fragment.parentFragmentManager.popBackStack()
    }
}
