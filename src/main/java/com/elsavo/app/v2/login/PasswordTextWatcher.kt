/*
 * Watches the new-password field: it saves the text before each edit, clears the field's error
 * only when the text really changed, then refreshes the password rules and the submit state.
 */
package com.elsavo.app.v2.login

import android.text.Editable
import android.text.TextWatcher
import com.elsavo.app.databinding.AddressFormBinding5

class PasswordTextWatcher(
    private val binding: AddressFormBinding5,
    private val fragment: HpResetPasswordFragment
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        fragment.lastPassword = charSequence.toString()
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // No implementation needed
    }

    override fun afterTextChanged(editable: Editable?) {
        if (editable.toString() != fragment.lastPassword) {
            fragment.clearError(binding.passwordHtil, binding.passwordErrorHitv)
        }

        // The rules are checked against trimmed text, so leading or trailing spaces don't count
        // toward them.
        fragment.updatePasswordRules(editable?.trim()?.toString())
        fragment.updateSubmitState()
    }
}
