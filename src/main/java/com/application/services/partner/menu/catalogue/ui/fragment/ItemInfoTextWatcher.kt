/*
 * Reacts to each edit in the suggestions picker's input. It feeds the text into the view model's
 * query flow for searching, refreshes the length-limit view through the validator, and decides
 * whether the continue button is enabled. The private extension properties at the end only alias
 * picker, view model and binding members under the names this watcher uses.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.viewmodel.MenuInfoSuggestionPickerVM
import com.application.services.partner.menu.home.models.menu.MenuInfoSuggestionsPickerUIData
import com.zomato.sushilib.atoms.buttons.SushiButton
import kotlinx.coroutines.flow.MutableStateFlow
import android.text.Editable
import android.text.TextWatcher
import com.application.services.partner.menu.databinding.MenuSuggestionsPickerBinding
import com.application.services.partner.menu.home.models.menu.SuggestionsQueryData
import com.application.services.partner.menu.utils.MenuItemInfoValidator
import com.application.services.partner.utils.ListUtils2

class ItemInfoTextWatcher(
    private val fragment: MenuInfoSuggestionsPickerFragment,
    private val binding: MenuSuggestionsPickerBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val description = fragment.viewModel.inputFieldTag == "description"
        // Description fields never search, and nothing is queried while the picker reports search
        // as disabled. A null editable sends a null query.
        if (!description && fragment.isSearchEnabled())
            fragment.viewModel.queryFlow.value =
                SuggestionsQueryData(
                    editable?.toString(),
                    fragment.viewModel.entityType
                )

        val validator: MenuItemInfoValidator = fragment.validatorLazy.value
        validator.updateLimitView(
            binding.itemInfoValidateView,
            fragment.inputLimiterLazy.value,
            editable?.toString()
        )

        fragment._binding?.submitButton?.apply {
            // Enabled only when the text differs from the default value and, if a limiter exists,
            // is non-blank with a length inside its bounds. For example, with limits 3..50, "ab"
            // gives false and "abc" gives true, and blank text gives false. With no limiter, any
            // change from the default enables the button.
            isEnabled =
                editable?.toString() != fragment.viewModel.uiData?.defaultEditTextValue && fragment.inputLimiterLazy.value?.let {
                    val str = ListUtils2.nullToEmpty(editable?.toString())
                    if (str.isNotBlank())
                        (str.length in it.lowerLimit..it.upperLimit)
                    else
                        false
                } ?: true
        }
    }
}

// The picker's names as this watcher reads them.

/** The field being edited ("description" ...). */
private val MenuInfoSuggestionPickerVM.inputFieldTag: String?
    get() = editedField

private val MenuInfoSuggestionPickerVM.queryFlow: MutableStateFlow<SuggestionsQueryData?>
    get() = queryStateFlow

/** The entity the picker searches for (kept as its search query). */
private val MenuInfoSuggestionPickerVM.entityType: String
    get() = searchQuery

private val MenuInfoSuggestionPickerVM.uiData: MenuInfoSuggestionsPickerUIData?
    get() = menuInfo

private val MenuInfoSuggestionsPickerFragment._binding: MenuSuggestionsPickerBinding?
    get() = binding

private val MenuSuggestionsPickerBinding.submitButton: SushiButton
    get() = btnContinue

