/*
 * Sets the save button's visibility from the flag through toVisibility and enables the button on
 * every call.
 */
package com.elsavo.app.profile

import com.elsavo.app.databinding.FormBinding
import com.elsavo.app.hpuikit.utilities.toVisibility

internal class SaveButtonVisibilityUpdater(
    private val binding: FormBinding
) : (Boolean) -> Unit by ({

    binding.saveButton.visibility = it.toVisibility()
    binding.saveButton.isEnabled = true
})
