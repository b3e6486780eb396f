/*
 * Hands a result pair to the shared password view model, then pops one back stack entry.
 */
package com.elsavo.app.profilev2

class PasswordResultNavigator(val fragment: HPValidateOTPFragment) :
	(Pair<*, *>) -> Unit {
	override fun invoke(value: Pair<*, *>) {
		fragment.passwordActivityVM.passwordResultLiveData.setValue(value)
		// Nothing is popped when the fragment has no activity.
		fragment.activity?.supportFragmentManager?.popBackStack()
	}
}
