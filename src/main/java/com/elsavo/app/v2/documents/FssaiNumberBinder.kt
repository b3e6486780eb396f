/*
 * Reacts to each update of the FSSAI number text. helperIcon is shown and enabled only when the
 * text is not blank, and forwardIcon is hidden on every update.
 */
package com.elsavo.app.v2.documents

import com.elsavo.app.databinding.LoginFormBinding
import com.elsavo.app.hpuikit.utilities.toVisibility

class FssaiNumberBinder(private val binding: LoginFormBinding) :
    (String) -> Unit {
    override fun invoke(fssai: String) {
        val isNotEmpty = !fssai.isBlank()
        binding.helperIcon.visibility = toVisibility(!fssai.isBlank())
        binding.helperIcon.isEnabled = isNotEmpty
        binding.forwardIcon.visibility = toVisibility(false)
    }
}
