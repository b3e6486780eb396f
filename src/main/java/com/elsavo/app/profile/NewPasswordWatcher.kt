/*
 * Text-change handler for the new-password field: it clears the field's hint, stores the trimmed
 * text, has the view model validate it, then refreshes the change-password button.
 */
package com.elsavo.app.profile

import android.text.Editable
import com.elsavo.app.databinding.TextInputFormBinding

class NewPasswordWatcher(
    private val binding: TextInputFormBinding,
    private val fragment: HPChangePasswordFragment
) :
    Function1<Editable?, Unit> {
    override fun invoke(it: Editable?) {
        binding.newPasswordErrorHitv.setData("", iconUrl = null)
        fragment.profileViewModel.apply {
            // Null input stores null, and that null is what gets validated next.
            changePasswordFields.newPassword = it?.toString()?.trim()
            validatePassword(changePasswordFields.newPassword)
            updateChangePasswordCta()
        }
    }
}
