/*
 * Shows the progress dialog only for true; both false and null dismiss it.
 */
package com.elsavo.app.v2.documents

class RestPersonalProgressObserver(private val activity: HpRestPersonalDetailsActivity) :
    (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        if (p1 == true) {
            activity.progressDialog.show()
        } else {
            activity.progressDialog.dismiss()
        }
    }
}
