/*
 * Shows the fragment's progress dialog on true and dismisses it on false; a null dialog is
 * skipped.
 */
package com.elsavo.app.v2.creditpayment

class LoadingDialogToggler(val fragment: HPCreditPaymentFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            fragment.getProgressDialog()?.show()
        } else {
            fragment.getProgressDialog()?.dismiss()
        }
    }
}
