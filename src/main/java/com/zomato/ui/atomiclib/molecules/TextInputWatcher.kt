/*
 * Watches the text of an InputTextLayout field; only afterTextChanged acts, returning at once on a
 * null Editable and reading the text as a String only when it is non-empty.
 */
package com.zomato.ui.atomiclib.molecules

import android.text.Editable
import android.text.TextWatcher
import com.zomato.ui.atomiclib.data.inputtext.InputTextSpacingData

class TextInputWatcher(
    val inputData: InputTextSpacingData?,
    val inputLayout: InputTextLayout
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return


        if (s.isNotEmpty()) {
            val updatedText = s.toString()
        }
    }
}
