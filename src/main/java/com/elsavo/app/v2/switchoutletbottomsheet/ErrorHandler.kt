/*
 * Passes each error event unchanged to the sheet's handleError method.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

import com.elsavo.app.v2.utilities.HPError

class ErrorHandler(private val sheet: HPSwitchOutletBottomSheet) : (HPError) -> Unit {
    override fun invoke(error: HPError) {
        sheet.handleError(error)
    }
}
