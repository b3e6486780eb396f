/*
 * Accepts a non-blank user name that contains none of the listed special characters and stores it.
 * The error view is shown only when the name differs from the previous one. Rejected input shows
 * the error view disabled.
 */
package com.elsavo.app.profile

import com.elsavo.app.databinding.AddressFormBinding3
import com.elsavo.app.hpuikit.utilities.toVisibility
import java.util.regex.Pattern

class UserNameValidator(
    private val binding: AddressFormBinding3,
    private val fragment: HPEditProfileFragment
) : Function1<String, Unit> {
    override fun invoke(userName: String) {
        // find() rejects the name on any single listed character; for example, "Ann.B" fails
        // because of the dot.
        if (userName.isNotBlank() && !Pattern.compile("[\\\\/!@#\$%^&*,.?\":{}|<>]")
                .matcher(userName).find()
        ) {
            val fields = fragment.viewModel.editProfileFields
            fields.userName = userName
            ButtonVisibilityHandler(binding).invoke(userName != fields.oldUserName)
        } else {
            binding.userNameError.visibility = true.toVisibility()
            binding.userNameError.isEnabled = false
        }
    }
}
