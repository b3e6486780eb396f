package com.elsavo.app.v2.utilities

import android.text.Editable
import android.view.View
import android.widget.EditText

/**
 * Focus listener of [addTextWatcher]: gaining focus runs onFocus, losing it hands the field's
 * text to afterUserDone.
 */
class EditTextFocusListener(
    private val afterUserDone: (Editable) -> Unit,
    private val editText: EditText,
    private val onFocus: () -> Unit
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            onFocus.invoke()
        } else {
            afterUserDone.invoke(editText.text)
        }
    }
}
