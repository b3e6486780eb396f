package com.zomato.ui.lib.data.textfield

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * A callback from form field views to their host. Actions and the field may arrive null.
 */
interface TextFieldActionListener : SnippetItem {
  fun handleClickAction(actionItemData: ActionItemData?)
  fun handleDropdownClick(data: ActionItemData?)
  fun handleKeyboardBackPressed(formField: FormField)
  fun onFocusChange(isFocussed: Boolean)
  fun updateButtonState(isEnabled: Boolean)

  /**
   * Unlike handleKeyboardBackPressed, this accepts a null field.
   */
  fun handleFormField(formField: FormField?)

  /**
   * A checkbox row was toggled to [isChecked]; its [interactionData] is run as the form's custom
   * validation event (through [handleClickAction]).
   */
  fun customValidationEvent(interactionData: ActionItemData, isChecked: Boolean) {
    handleClickAction(interactionData)
  }
}
