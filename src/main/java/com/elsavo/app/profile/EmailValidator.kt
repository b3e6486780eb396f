/*
 * Checks an email string against Android's email pattern. A valid email is stored in the view
 * model, and the error view is shown only when the email differs from the previous one. Invalid
 * input shows the error view disabled.
 */
package com.elsavo.app.profile

import android.util.Patterns
import com.elsavo.app.databinding.AddressFormBinding3
import com.elsavo.app.hpuikit.utilities.toVisibility

class EmailValidator(private val binding: AddressFormBinding3, val fragment: HPEditProfileFragment) :
    Function1<String, Unit> {
    override fun invoke(email: String) {
        // Blank input is rejected before the pattern runs, so "   " goes to the else branch.
        if (email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email)
                .matches()
        ) {
            val fields = fragment.viewModel.editProfileFields
            fields.userEmail = email
            EmailVisibilityHandler(binding).invoke(email != fields.oldUserEmail)
        } else {
            binding.emailError.visibility = true.toVisibility()
            binding.emailError.isEnabled = false
        }
    }
}
