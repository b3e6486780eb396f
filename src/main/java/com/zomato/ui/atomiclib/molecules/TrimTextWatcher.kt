/*
 * Keeps an InputTextHolder's text in step with an input field, storing the typed value with
 * leading and trailing whitespace removed.
 */
package com.zomato.ui.atomiclib.molecules

import android.text.Editable
import android.text.TextWatcher
import com.zomato.ui.atomiclib.data.inputtext.InputTextHolder

class TrimTextWatcher(
    val inputData: InputTextHolder?,
    val viewHolder: InputTextViewHolder
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        val beforeText = s.toString()
        // Only the stored copy is trimmed and the field keeps what was typed, so " ab " is stored
        // as "ab".
        inputData?.text = beforeText.trim()
        if (s.isNotEmpty()) {
            val updatedText = inputData?.text ?: s.toString()
        }
    }
}
