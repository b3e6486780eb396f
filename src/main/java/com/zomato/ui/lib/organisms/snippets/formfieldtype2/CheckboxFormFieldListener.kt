/*
 * Handles changes to one checkbox inside a FormFieldType2Snippet: it records the checked state in
 * the form's JSON object and reports the interaction with the checkbox's click action, while the
 * other TextFieldActionListener callbacks do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.TextFieldActionListener
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData

class CheckboxFormFieldListener(
    val interaction: FormFieldType2Snippet,
    val checkboxField: CheckboxItemData?,
) : TextFieldActionListener {
    override fun handleFormField(formField: FormField?) {
        val formData: FormFieldDataType2? = interaction.currentData
        formData?.jsonObject?.apply {
            // The key comes from the checkbox given to the constructor, not from formField; the
            // value is false when formField isn't a CheckboxItemData or its state is null.
            put(checkboxField?.id ?: interaction.defaultId, (formField as? CheckboxItemData)?.getIsChecked() == true)
        }
        interaction.interaction?.onFormFieldType2SnippetInteracted(interaction.currentData, (formField as? CheckboxItemData)?.clickAction, null)
    }

    override fun handleKeyboardBackPressed(formField: FormField) {

    }

    override fun onFocusChange(hasFocus: Boolean) {
    }

    override fun handleClickAction(clickAction: ActionItemData?) {
    }

    override fun updateButtonState(enable: Boolean) {
    }

    /** This field has no dropdown, so a dropdown click needs no handling here. */
    override fun handleDropdownClick(data: ActionItemData?) {}
}
