/*
 * Shows the activity's progress dialog when given true and dismisses it when given false.
 */
package com.elsavo.app.v2.documents

class FssaiProgressObserver(private val activity: HpFssaiDetailsActivity) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val callee = activity
        if (p1) {
            callee.progressDialog.show()
        } else {
            callee.progressDialog.dismiss()
        }
    }
}
