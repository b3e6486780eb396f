/*
 * Copies the rate-meeting free-text input into the view model's pendingText after every edit.
 */
package com.application.services.partner.ui.fragments

import android.text.Editable
import android.text.TextWatcher

class RateMeetingTextWatcher(private val fragment: RateMeetingFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        with(fragment) {
            // A null Editable is stored as an empty string, so this never sets pendingText to
            // null.
            viewModel.pendingText = s?.toString() ?: ""
        }
    }
}
