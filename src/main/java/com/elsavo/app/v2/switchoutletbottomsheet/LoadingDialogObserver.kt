/*
 * Shows the sheet's progress dialog on true and dismisses it on false; when there is no dialog,
 * nothing happens.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

class LoadingDialogObserver(private val sheet: HPSwitchOutletBottomSheet) : (Boolean) -> Unit {
    override fun invoke(shouldShow: Boolean) {
        with(sheet) {
            if (shouldShow) {
                progressDialog?.show()
            } else {
                progressDialog?.dismiss()
            }
        }
    }
}
