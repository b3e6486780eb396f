/*
 * Enables the bottom button only when the trimmed amount is non-empty, is not "0" and does not end
 * in a decimal point, then passes the raw text to the owner on every change.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.text.Editable
import android.text.TextWatcher

class AmountTextWatcher(val owner: InputTextType4View) : TextWatcher {
    override fun afterTextChanged(s: Editable?) { }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val trimmedStr = s.toString().trim()
        // For example, "12." disables the button and "12.5" enables it.
        if (trimmedStr.isEmpty() || trimmedStr == "0" || trimmedStr.last() == '.') {
            owner.interaction?.changeZInputType4BottomButtonState(false)
        } else {
            owner.interaction?.changeZInputType4BottomButtonState(true)
        }

        owner.onTextChanged(s.toString())
    }
}
