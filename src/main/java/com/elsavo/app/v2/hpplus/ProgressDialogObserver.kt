/*
 * Shows the activity's progress dialog when the incoming value is true, and dismisses it when
 * false.
 */
package com.elsavo.app.v2.hpplus

import kotlin.jvm.internal.Lambda

class ProgressDialogObserver(private val activity: HPPlusLandingActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        if (o as Boolean) {
            activity.progressDialog.show()
        } else {
            activity.progressDialog.dismiss()
        }
    }
}
