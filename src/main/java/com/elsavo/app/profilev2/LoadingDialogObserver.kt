/*
 * Shows the fragment's progress dialog on true and dismisses it on false, skipping the call when
 * no dialog exists.
 */
package com.elsavo.app.profilev2

class LoadingDialogObserver(val fragment: HPValidateOTPFragment) : (Boolean) -> Unit {
	override fun invoke(booleanValue: Boolean) {
		if (booleanValue) fragment.getProgressDialog()?.show() else fragment.getProgressDialog()?.dismiss()
	}
}
