/*
 * Shows the sheet's progress dialog while loading and dismisses it otherwise; nothing happens when
 * the dialog is null.
 */
package com.elsavo.app.v2.popup.zplotpbottomsheet

class VisibilityCallback(private val sheet: ZPLOTPBottomSheet): (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) sheet.progressDialog?.show() else sheet.progressDialog?.dismiss()
    }
}
