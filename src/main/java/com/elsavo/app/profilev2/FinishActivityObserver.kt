/*
 * Ends the host activity with RESULT_OK whenever invoked, ignoring the Boolean value.
 */
package com.elsavo.app.profilev2

import android.app.Activity

class FinishActivityObserver(val fragment: HPValidateOTPFragment) : (Boolean) -> Unit {
	override fun invoke(value: Boolean) {
		// The result is set before finish so it is delivered with the close.
		fragment.requireActivity().setResult(Activity.RESULT_OK);
		fragment.requireActivity().finish()
	}
}
