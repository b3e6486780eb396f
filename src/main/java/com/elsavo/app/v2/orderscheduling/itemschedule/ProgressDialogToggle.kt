/*
 * Shows or dismisses the fragment's progress dialog by the flag; when getProgressDialog returns
 * null, neither happens.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

internal class ProgressDialogToggle(private val fragment: HPItemScheduleFragment) :
    (Boolean) -> Unit {
    override fun invoke(showProgress: Boolean) {
        if (showProgress) {
            fragment.getProgressDialog()?.show()
        } else {
            fragment.getProgressDialog()?.dismiss()
        }
    }
}
