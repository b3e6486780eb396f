/*
 * Validates the new password and its confirmation, writing only the first failing rule's message
 * into a hint. The argument is ignored: the text is read from nameInput and emailInput.
 */
package com.elsavo.app.profile

import android.text.Editable
import com.application.services.partner.R
import com.elsavo.app.databinding.TextInputFormBinding
import java.util.regex.Pattern

class NewPasswordValidator(
    private val binding: TextInputFormBinding,
    private val fragment: HPChangePasswordFragment
) :
    Function1<Editable?, Unit> {
    override fun invoke(it: Editable?) {
        val newPassword = binding.nameInput.text?.trim()?.toString()
        val confirmPassword = binding.emailInput.text?.trim()?.toString()
        // Branches are tested in order, so each call sets at most one message: required, then
        // strength, then match.
        when {
            newPassword.isNullOrBlank() -> {
                binding.newPasswordErrorHitv.setData(fragment.getString(R.string.required))
            }

            // Strength needs a digit, one listed symbol and at least eight characters. For
            // example, "abc12345" has a digit and a length of 8 but no symbol, so it fails here.
            !(Pattern.compile(".*[0-9].*").matcher(newPassword)
                .matches() && Pattern.compile(".*[!@#&()–{}:;',?/*~\$^+=<>].*")
                .matcher(newPassword).matches() && newPassword.length >= 8) -> {
                binding.newPasswordErrorHitv.setData(fragment.getString(R.string.invalid_password))
            }

            // A mismatch is reported on the confirmation hint, not on the new-password hint.
            newPassword != confirmPassword -> {
                binding.confirmNewPasswordErrorHitv.setData(
                    fragment.getString(R.string.password_does_not_match)
                )
            }

            else -> {
                // Only the new-password hint is cleared here; the confirmation hint keeps whatever
                // it last showed.
                binding.newPasswordErrorHitv.setData("", iconUrl = null)
            }
        }
    }
}
