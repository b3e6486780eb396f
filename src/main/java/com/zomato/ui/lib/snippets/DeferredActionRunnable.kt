package com.zomato.ui.lib.snippets

import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Runnable for deferred actions in PhoneNumberInputView.
 * Mode 0 updates the country code width; any other mode focuses the input field and shows the keyboard.
 */
class DeferredActionRunnable(
    private val owner: PhoneNumberInputView,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            // Any mode other than 0 is treated as a focus request.
            0 -> PhoneNumberInputView.updateCountryCodeWidth(owner)
            else -> {
                // If the field or its EditText is null, nothing happens.
                owner.editTextField?.inputEditText?.apply {
                    requestFocus()
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // SHOW_IMPLICIT lets the system decline to open the keyboard, so showing it is
                    // not guaranteed.
                    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }
}
