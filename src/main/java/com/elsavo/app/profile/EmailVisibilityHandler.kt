/*
 * Sets the email error view's visibility from a Boolean and re-enables it, undoing the disabled
 * state EmailValidator applies to invalid input.
 */
package com.elsavo.app.profile

import com.elsavo.app.databinding.AddressFormBinding3
import com.elsavo.app.hpuikit.utilities.toVisibility

class EmailVisibilityHandler(private val binding: AddressFormBinding3) : Function1<Boolean, Unit> {
    override fun invoke(isVisible: Boolean) {
        binding.emailError.visibility = isVisible.toVisibility()
        binding.emailError.isEnabled = true
    }
}
