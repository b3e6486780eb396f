/*
 * Shows the activity's progress dialog when passed true and dismisses it when passed false.
 */
package com.elsavo.app.v2.popup

internal class FullPageExpressProgressToggle(private val activity: HPFullPageExpressActivity) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show)
            activity.progressDialog.show()
        else
            activity.progressDialog.dismiss()
    }
}
