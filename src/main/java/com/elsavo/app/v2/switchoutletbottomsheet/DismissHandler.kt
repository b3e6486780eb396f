/*
 * Dismisses the sheet on every event, whatever Boolean it carries.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

class DismissHandler(private val sheet: HPSwitchOutletBottomSheet) : (Boolean?) -> Unit {
    override fun invoke(shouldDismiss: Boolean?) {
        sheet.dismiss()
    }
}
