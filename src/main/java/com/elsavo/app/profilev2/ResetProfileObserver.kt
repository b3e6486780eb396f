/*
 * Clears the profile view model's reset signal to null, whatever value arrives.
 */
package com.elsavo.app.profilev2

class ResetProfileObserver(val fragment: HPValidateOTPFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.profileViewModel.value.resetProfileLiveData.setValue(null)
    }
}
