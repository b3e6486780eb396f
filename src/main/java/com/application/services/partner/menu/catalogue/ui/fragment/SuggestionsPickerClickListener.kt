/*
 * Handles the submit click of the suggestions picker. While a suggestion request is running it
 * only shows a please-wait toast. Otherwise it pushes the typed text and the current search query
 * into the view model's query state flow.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import com.application.services.partner.menu.databinding.MenuSuggestionsPickerBinding
import com.application.services.partner.menu.home.models.menu.SuggestionsQueryData
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast

class SuggestionsPickerClickListener(
    private val fragment: MenuInfoSuggestionsPickerFragment,
    private val binding: MenuSuggestionsPickerBinding
) : Function2<View, View, Unit> {

    override fun invoke(view: View, view1: View) {
        // The visible progress bar serves as the only in-flight flag; no other state is checked.
        if (binding.suggestionPb.visibility == View.VISIBLE) {
            view.context?.run {
                // The toast uses the clicked view's context, but the string is read from the app
                // context.
                showShortToast(this, AppContextHolder.mContext.resources.getString(R.string.please_wait_while_suggestions_generated))
            }
        } else {
            // StateFlow compares the new value with the current one by equals, so collectors
            // receive it only when it is not equal.
            fragment.viewModel.queryStateFlow.value = SuggestionsQueryData(
                binding.suggestionsInputEditText.editableText?.toString(),
                fragment.viewModel.searchQuery
            )
        }
    }
}
