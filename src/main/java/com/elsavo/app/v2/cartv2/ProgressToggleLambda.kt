/*
 * Shows the activity's progress dialog when passed true and dismisses it when passed false.
 */
package com.elsavo.app.v2.cartv2

internal class ProgressToggleLambda(val activity: HPCartActivityV3): (Boolean)->Unit {
    override fun invoke(it: Boolean) {
        activity.apply {
            if (it) progressDialog.show() else progressDialog.dismiss()
        }
    }

}
