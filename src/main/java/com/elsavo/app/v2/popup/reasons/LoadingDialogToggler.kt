package com.elsavo.app.v2.popup.reasons

/**
 * Shows or dismisses the sheet's progress dialog to match the flag, and does nothing if there is
 * no dialog.
 */
class LoadingDialogToggler(private val sheet: HPReasonsBottomSheet) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) sheet.progressDialog?.show() else sheet.progressDialog?.dismiss()
    }
}
