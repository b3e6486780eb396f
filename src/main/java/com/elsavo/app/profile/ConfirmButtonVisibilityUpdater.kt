/*
 * Sets the confirm button's visibility from the flag through toVisibility and re-enables the
 * button on each call, whatever the flag is.
 */
package com.elsavo.app.profile

import com.elsavo.app.databinding.FormBinding
import com.elsavo.app.hpuikit.utilities.toVisibility

private class ConfirmButtonVisibilityUpdater(
    private val binding: FormBinding
) : (Boolean) -> Unit by ({

    binding.confirmButton.visibility = it.toVisibility()
    binding.confirmButton.isEnabled = true
})
