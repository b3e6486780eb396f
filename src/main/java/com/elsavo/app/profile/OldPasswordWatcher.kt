/*
 * Text-change handler for the old-password field: it clears the field's hint, stores the trimmed
 * text in the view model, then refreshes the change-password button.
 */
package com.elsavo.app.profile

import android.text.Editable
import com.elsavo.app.databinding.TextInputFormBinding

class OldPasswordWatcher(
    private val binding: TextInputFormBinding,
    private val fragment: HPChangePasswordFragment
) :
    Function1<Editable?, Unit> {
    override fun invoke(it: Editable?) {
        binding.oldPasswordErrorHitv.setData("", iconUrl = null)
        fragment.profileViewModel.apply {
            changePasswordFields.oldPassword = it?.toString()?.trim()
            updateChangePasswordCta()
        }
    }
}
