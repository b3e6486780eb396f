/*
 * Text-change callback that compares the confirmation field with the new-password field and writes
 * the result into confirmNewPasswordErrorHitv. The editable it receives is ignored; both fields
 * are read again from the binding on each change.
 */
package com.elsavo.app.profile

import android.text.Editable
import com.application.services.partner.R
import com.elsavo.app.databinding.TextInputFormBinding

internal class ConfirmPasswordValidator(
    private val binding: TextInputFormBinding,
    private val fragment: HPChangePasswordFragment
) : (Editable?) -> Unit by ({

    /**
     * nameInput serves as the new password here; trimming means "abc " and "abc" count as equal.
     */
    val newPassword = binding.nameInput.text?.trim()?.toString()

    val confirmPassword = binding.emailInput.text?.trim()?.toString()

    val confirmNewPasswordErrorHitv = binding.confirmNewPasswordErrorHitv

    /**
     * A null or blank confirmation shows the required message before any comparison, even when the
     * new password is empty too.
     */
    if (confirmPassword != null && !confirmPassword.isBlank()) {

        if (newPassword != confirmPassword) {

            confirmNewPasswordErrorHitv.setData(
                text = fragment.getString(
                    R.string.password_does_not_match
                )
            )
        } else {

            // Matching values clear both the message text and the end icon.
            confirmNewPasswordErrorHitv.setData(
                text = "",
                endIcon = null
            )
        }
    } else {

        confirmNewPasswordErrorHitv.setData(
            text = fragment.getString(
                R.string.required
            )
        )
    }
})
