/*
 * Passes the field's text to onChanged after each edit, but only while the watched field has
 * focus, so edits made while it is unfocused are dropped.
 */
package com.elsavo.app.hpuikit.utilities

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText

class EditTextWatcher(
    private val text: AppCompatEditText,
    private val onChanged: (String) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(e: Editable?) {
        if (text.hasFocus()) {
            onChanged(e.toString())
        }
    }
}
