/*
 * Shows the activity's loading dialog when given true and dismisses it when given false.
 */
package com.elsavo.app.v2.parchi

internal class ParchiLoadingToggle(
    private val activity: HPParchiImageActivity
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) activity.getLoadingDialog().show()
        else activity.getLoadingDialog().dismiss()
    }
}
