/*
 * Shows the sheet's progress dialog on true and dismisses it on false; a null dialog is skipped.
 */
package com.elsavo.app.v2.popup.credittransactiondetails

class LoadingDialogToggle(private val sheet: HPCreditTransactionDetailsBottomSheet) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading)
            sheet.progressDialog?.show()
        else sheet.progressDialog?.dismiss()
    }

}
