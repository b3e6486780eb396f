/*
 * Sets the user-name error view's visibility from a Boolean and re-enables it, undoing the
 * disabled state UserNameValidator sets on invalid input.
 */
package com.elsavo.app.profile

import com.elsavo.app.databinding.AddressFormBinding3
import com.elsavo.app.hpuikit.utilities.toVisibility

class ButtonVisibilityHandler(private val binding: AddressFormBinding3) : Function1<Boolean, Unit> {
    override fun invoke(isVisible: Boolean) {
        binding.userNameError.visibility = isVisible.toVisibility()
        binding.userNameError.isEnabled = true
    }
}
