/*
 * Forwards each toast event from the view model to the sheet's showToast.
 */
package com.elsavo.app.v2.popup.credittransactiondetails

import com.elsavo.app.hpuikit.HPToastPOJO

class ToastLambda(private val sheet: HPCreditTransactionDetailsBottomSheet) : (HPToastPOJO) -> Unit {
    override fun invoke(toast: HPToastPOJO) {
        sheet.showToast(toast)
    }
}
