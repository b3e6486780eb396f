package com.zomato.ui.lib.organisms.snippets.dropdown

import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.TextFieldActionListener

/**
 * Combines the form-data contract with text-field actions in one listener type.
 */
interface DropdownSnippetInteraction: DropdownDataContract, TextFieldActionListener {
    /**
     * Whether options for [dropdownData] are being fetched; the field then shows a progress icon.
     */
    fun isLoading(dropdownData: ZDropdownLayoutData?): Boolean = false

    /**
     * Whether typed text filters the options of [dropdownData].
     */
    fun isFilterEnabled(dropdownData: ZDropdownLayoutData?): Boolean = false

    /** A tap on the dropdown field; hosts with nothing to do keep this empty default. */
    fun onDropdownClicked() {}
}
