/*
 * Tracks a group of checkboxes in a FormFieldType2Snippet: each change updates the group's cache
 * of checked states, marks the group validated when any box is checked, refreshes the form's
 * validity flags and reports the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.TextFieldActionListener
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData

class MultiCheckboxFormFieldListener(
    val checkboxData: MultiCheckboxDataType1?,
    val interaction: FormFieldType2Snippet,
) : TextFieldActionListener {

    override fun handleClickAction(clickAction: ActionItemData?) {
    }

    override fun handleFormField(formField: FormField?) {
        val checkbox: CheckboxItemData? = formField as? CheckboxItemData
        // Keys by the changed checkbox's own id, falling back to the snippet's defaultId; a
        // formField that isn't a checkbox is stored as unchecked under defaultId.
        checkboxData?.cache?.set(
            /* key = */ checkbox?.id ?: interaction.defaultId,
            /* value = */ checkbox?.getIsChecked() ?: false
        )
        // Example: a cache of {a=false, b=true} makes the group validated; unchecking b leaves no
        // true value, so the flag becomes false.
        checkboxData?.isValidated = checkboxData?.cache?.toList()?.firstOrNull { it.second == true } != null
        interaction.currentData?.isValid = interaction.isFormValid()
        interaction.currentData?.allMandatoryFieldsFilled = interaction.isFormValid()
        interaction.interaction?.onFormFieldType2SnippetInteracted(interaction.currentData, checkbox?.clickAction, null)
    }

    override fun handleKeyboardBackPressed(formField: FormField) {

    }

    override fun onFocusChange(hasFocus: Boolean) {
    }

    override fun updateButtonState(enable: Boolean) {
    }

    /** This field has no dropdown, so a dropdown click needs no handling here. */
    override fun handleDropdownClick(data: ActionItemData?) {}
}
