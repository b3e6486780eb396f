/*
 * Checks the new password when its field loses focus. A blank field is left alone, an invalid
 * password gets an error stroke colour and message, and a valid one has its error cleared through
 * the fragment.
 */
package com.elsavo.app.v2.login

import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.AddressFormBinding5

class PasswordFocusListener(
    private val binding: AddressFormBinding5,
    private val fragment: HpResetPasswordFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            // The text is trimmed first, so surrounding spaces don't affect the check.
            val text = binding.passwordEditText.text?.trim()?.toString()
            // Blank input shows no error, so leaving an empty field does not flag it.
            if (text.isNullOrBlank()) return
            val isValid = HpResetPasswordFragment.isValidPassword(text)
            with(binding) {
                if (!isValid) {
                    val passwordError = fragment.getString(R.string.invalid_password)
                    passwordHtil.setBoxStrokeColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.selector_text_input_layout_error_stroke
                        )
                    )
                    passwordErrorHitv.text = passwordError
                    passwordErrorHitv.visibility = View.VISIBLE
                } else {
                    fragment.clearError(passwordHtil, passwordErrorHitv)
                }
            }
        }
    }
}
