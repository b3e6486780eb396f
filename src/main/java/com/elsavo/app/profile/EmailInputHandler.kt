/*
 * Validates typed email text and updates the edit-outlet form's save button and stored email.
 */
package com.elsavo.app.profile

import android.util.Patterns
import com.elsavo.app.databinding.FormBinding
import com.elsavo.app.hpuikit.utilities.toVisibility

class EmailInputHandler(
    private val binding: FormBinding,
    private val fragment: HPEditOutletFragment
) : (String) -> Unit {
    override fun invoke(email: String) {
        // Blank or non-matching text keeps the button shown but disabled, and the view model's
        // email field is left unchanged.
        if (email.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.saveButton.visibility = true.toVisibility
            binding.saveButton.isEnabled = false
        } else {
            fragment.viewModel.apply {
                editOutletFields.emailId = email
                // A valid email is stored first, then the updater gets whether it differs from the
                // old email, so typing the original value again counts as unchanged.
                SaveButtonVisibilityUpdater(binding)(email != editOutletFields.oldEmailId)
            }
        }
    }
}
