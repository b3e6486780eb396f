/*
 * Watches the password field of HpPasswordFragment, clearing its error only when the text really
 * changed and refreshing the submit state after every edit.
 */
package com.elsavo.app.v2.login

import android.text.Editable
import android.text.TextWatcher

class PasswordTextWatcher2(private val f: HpPasswordFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Saved so afterTextChanged can compare against it.
        f.previousText = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* no-op */ }

    override fun afterTextChanged(s: Editable?) {
        val newText = s.toString()
        if (newText != f.previousText) {
            f.clearError()
        }
        f.updateSubmitState()
    }
}
