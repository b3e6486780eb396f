/*
 * Bridges a TextBoxSnippet's text-field callbacks back to its owning FormFieldType2Snippet. On
 * each value change, handleFormField writes the field's text into both the jsonObject and
 * inputData maps of the snippet's currentData, keyed by this listener's field id or the snippet's
 * defaultId. It then copies the hidden flag onto the matching input field and recomputes the two
 * validity flags before notifying the interaction. Focus changes may validate or restyle the text
 * box before they are forwarded. Clicks are tagged with the field id and forwarded, and the
 * remaining callbacks do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.TextFieldActionListener
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

class FormFieldType2SnippetListener(
    val snippet: FormFieldType2Snippet,
    val fieldData: TextFieldData?,
    val textBoxSnippet: TextBoxSnippet,
) : TextFieldActionListener {

    /**
     * Button state is not driven from this listener, so the call is a no-op.
     */
    override fun updateButtonState(isEnabled: Boolean) {

    }

    override fun handleFormField(currentField: FormField?) {
        (snippet.currentData?.jsonObject as HashMap<String, Any?>?)?.put(fieldData?.id ?: snippet.defaultId, (currentField as? TextFieldData)?.text?.text)
        // The subtitle is keyed by this listener's own field id, which may be null when fieldData
        // is null.
        snippet.updateBottomSubtitle(if (currentField is TextFieldData) currentField.text?.text else null, fieldData?.id)
        (snippet.currentData?.inputData as HashMap<String, Any?>?)?.put(
            fieldData?.id ?: snippet.defaultId,
            if (currentField is TextFieldData) currentField.text?.text else null,
        )
        // The lookup uses the changed field's id, so a non-text field searches for null and can
        // match only an entry whose id is null.
        snippet.currentData?.inputFields?.find { it.id == (if (currentField is TextFieldData) currentField.id else null) }
            ?.let { fieldToHide ->
                (currentField as? TextFieldData)?.isHidden?.let { isHidden ->
                    fieldToHide.isHidden = isHidden
                }
            }
        // Both flags are recomputed after the maps are written, so they reflect the new value.
        snippet.currentData?.isValid = snippet.isFormFilled()
        snippet.currentData?.allMandatoryFieldsFilled = snippet.isFormValid() && snippet.hasRequiredInput()
        // Passes null for the action, unlike handleClickAction, which passes the click.
        snippet.interaction?.onFormFieldType2SnippetInteracted(snippet.currentData, null, null)
    }

    override fun onFocusChange(shouldShowError: Boolean) {
        snippet.currentData?.let { data ->
            if (data.showErrorOnFocusChange == true) {
                // Error display on focus is opt-in: it runs only when showErrorOnFocusChange is
                // exactly true.
                // Focus lost: validate (shows the error when the text fails); gained: normal hint styling.
                if (!shouldShowError) textBoxSnippet.validate() else textBoxSnippet.updateHintColors()
            }
        }
        when {
            // A null flag also notifies; only an explicit false suppresses the callback.
            snippet.currentData?.shouldNotifyFocusChange != false -> {
                snippet.interaction?.onFormFieldType2TextboxEditTextFocusChange(snippet, textBoxSnippet, shouldShowError)
            }
        }
    }

    override fun handleClickAction(clickAction: ActionItemData?) {
        // Mutates the passed action so the receiver can tell which field was clicked.
        clickAction?.interactionId = fieldData?.id
        snippet.interaction?.onFormFieldType2SnippetInteracted(snippet.currentData, clickAction, null)
    }
    override fun handleKeyboardBackPressed(currentField: FormField) {}

    /** This field has no dropdown, so a dropdown click needs no handling here. */
    override fun handleDropdownClick(data: ActionItemData?) {}
}
