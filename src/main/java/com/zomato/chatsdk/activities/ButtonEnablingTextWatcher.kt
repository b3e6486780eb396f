/*
 * Enables the text input sheet's submit button only while the typed text contains at least one
 * non-blank character, checking again on every text change.
 */
package com.zomato.chatsdk.activities

import android.text.Editable
import android.text.TextWatcher

class ButtonEnablingTextWatcher(private val fragment: TextInputBottomSheetChatSDKFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(s: CharSequence, i: Int, i2: Int, i3: Int) {
        // The button is read from the fragment on every change, and a null button means the change
        // is ignored.
        val button = fragment.submitButton
        if (button != null) {
            // Blank input (control characters and spaces only) keeps the button disabled
            button.isEnabled = s.toString().trim { it <= ' ' }.length > 0
        }
    }
}
