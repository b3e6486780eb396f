/*
 * Bundles the titles, hint, starting text, entity type, input filters and optional item details
 * for a suggestions picker, with input line limits defaulting to 1 and 6.
 */
package com.application.services.partner.menu.home.models.menu

import android.text.InputFilter

/**
 * Contains data required by the menu info suggestions picker UI
 */
data class MenuInfoSuggestionsPickerUIData(
    val toolbarTitle: String?,
    val title: String?,
    val hint: String?,
    val defaultEditTextValue: String = "",
    val entityType: String,
    val inputValidatorFilters: Array<InputFilter>,
    val itemDetails: MenuItemDetails? = null,
    val inputTextMinLines: Int = DEFAULT_INPUT_TEXT_MIN_LINES,
    val inputTextMaxLines: Int = DEFAULT_INPUT_TEXT_MAX_LINES
) {
    /**
     * Used as the constructor defaults when callers give no explicit line limits.
     */
    companion object {
        const val DEFAULT_INPUT_TEXT_MIN_LINES = 1
        const val DEFAULT_INPUT_TEXT_MAX_LINES = 6
    }
}
