/*
 * Forwards every text change, as a String, to InputTextSnippetView.onInputChanged; the before and
 * after hooks do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext

import android.text.Editable
import android.text.TextWatcher

class InputTextWatcher(val snippet: InputTextSnippetView) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        val s = text.toString()
        snippet.onInputChanged(s)
    }
}
