/*
 * Keeps the raise-ticket submit button in step with the text field. On each change the button is
 * enabled only when the text has a non-whitespace character, and the before and after callbacks do
 * nothing.
 */
package com.application.services.partner.support.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import com.application.services.uikit.utils.setButtonState
import com.zomato.sushilib.atoms.buttons.SushiButton

class TicketTextWatcher(
    private val fragment: RaiseSupportTicketFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Implementation not required
    }

    /**
     * Enables the submit button only while the text is not blank.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (fragment.binding?.submitButton as SushiButton?)?.let {
            // Whitespace-only input such as "   " counts as blank and disables the button.
            setButtonState(
                button = it,
                isEnabled = s != null && !s.isBlank()
            )
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Implementation not required
    }
}
