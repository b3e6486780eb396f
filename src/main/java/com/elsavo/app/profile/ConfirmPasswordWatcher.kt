/*
 * Text-change handler for the confirmation field: it clears the field's hint, stores the trimmed
 * text in the view model, then refreshes the change-password button.
 */
package com.elsavo.app.profile

import android.text.Editable
import com.elsavo.app.databinding.TextInputFormBinding

class ConfirmPasswordWatcher(
    private val binding: TextInputFormBinding,
    private val fragment: HPChangePasswordFragment
) :
    Function1<Editable?, Unit> {
    override fun invoke(it: Editable?) {
        // Cleared first, so an earlier mismatch message goes away as soon as the user types.
        binding.confirmNewPasswordErrorHitv.setData("", iconUrl = null)
        fragment.profileViewModel.apply {
            changePasswordFields.confirmNewPassword = it?.toString()?.trim()
            updateChangePasswordCta()
        }
    }
}
