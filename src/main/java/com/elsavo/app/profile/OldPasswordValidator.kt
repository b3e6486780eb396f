/*
 * Shows the required message on the old-password hint when the field is empty or whitespace, and
 * clears the hint otherwise. The argument is ignored and phoneInput's text is read instead.
 */
package com.elsavo.app.profile

import android.text.Editable
import com.application.services.partner.R
import com.elsavo.app.databinding.TextInputFormBinding

class OldPasswordValidator(
    private val binding: TextInputFormBinding,
    private val fragment: HPChangePasswordFragment
) : Function1<Editable?, Unit> {
    override fun invoke(it: Editable?) {
        // Trimmed before the check, so "  " counts as blank.
        val oldPassword = binding.phoneInput.text?.trim()?.toString()
        if (oldPassword.isNullOrBlank()) {
            binding.oldPasswordErrorHitv.setData(fragment.getString(R.string.required))
        } else {
            binding.oldPasswordErrorHitv.setData("", iconUrl = null)
        }
    }
}
