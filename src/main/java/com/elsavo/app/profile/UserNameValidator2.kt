/*
 * Checks an edited outlet name and drives the save button. A blank name, or one with a listed
 * special character, leaves the button shown but disabled. Any other name is stored in
 * editOutletFields and enables the button, which is made visible only when the name differs from
 * oldOutletName.
 */
package com.elsavo.app.profile

import com.elsavo.app.databinding.FormBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import java.util.regex.Pattern

internal class UserNameValidator2(
    private val binding: FormBinding,
    private val fragment: HPEditOutletFragment
) : (String) -> Unit by ({

    if (it.isNotBlank()) {

        // The pattern is compiled again on each call.
        val pattern = Pattern.compile("[\\\\/!@#$%^&*,.?\":{}|<>]")
        // find matches any one listed character anywhere in the name, so "Cafe" passes and "Cafe!"
        // is rejected.
        val hasSpecialCharacter = pattern.matcher(it).find()

        if (!hasSpecialCharacter) {

            fragment.viewModel.run {
                SaveButtonVisibilityUpdater(
                    binding
                ).invoke(
                    !(
                        editOutletFields.apply {
                            // The name is written into the shared fields before the comparison, so
                            // the view model holds the latest accepted input.
                            this.outletName = it
                        }.run {
                            this.outletName == this.oldOutletName
                        }
                    )
                )
            }
        } else {
            binding.saveButton.visibility = true.toVisibility()
            binding.saveButton.isEnabled = false
        }
    } else {
        binding.saveButton.visibility = true.toVisibility()
        binding.saveButton.isEnabled = false
    }
})
