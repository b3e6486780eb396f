/*
 * Keeps a FormFieldType3View's data model in step with typing. On every text change it finds the
 * input field at the view's selectedIndex and writes the trimmed text into that field's
 * TextFieldData. It then reports the whole form data through the view's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype3

import android.text.Editable
import android.text.TextWatcher

import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData

class FormFieldType3TextWatcher(val view: FormFieldType3View) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The index comes from the view's selectedIndex, which starts at -1 in the view.
        val selectedInputField: FormFieldData? = view.formData?.takeIf { view.formData?.inputFields != null }
                ?.inputFields?.let { getOrNull(view.selectedIndex, it) }
        val textFieldData = selectedInputField?.payload as? TextFieldData
        // Reuses an existing TextData2 so its other properties are kept, and creates one only when
        // text is null. If no TextFieldData was found, neither branch changes anything.
        textFieldData?.text?.let {
            text -> text.text = s.toString().trim()
        } ?: run { textFieldData?.text = TextData2(s.toString().trim()) }
        // Fires even when no field was updated.
        view.interaction?.onFormFieldType3SnippetInteracted(view.formData)
    }

    override fun afterTextChanged(s: Editable?) {}
}
