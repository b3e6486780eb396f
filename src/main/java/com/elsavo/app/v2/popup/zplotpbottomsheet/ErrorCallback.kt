/*
 * On a failed lookup, clears the sheet's selected owner before handing it the error, which may be
 * null.
 */
package com.elsavo.app.v2.popup.zplotpbottomsheet

import com.elsavo.app.v2.utilities.HPError

class ErrorCallback(private val sheet: ZPLOTPBottomSheet): (HPError?) -> Unit {
    override fun invoke(hpError: HPError?) {
        sheet.setSelectedOwner(null)
        sheet.handleError(hpError)
    }
}
