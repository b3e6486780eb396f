/*
 * Submits "OFF" with its source tag whenever the hard-invoice success popup is dismissed.
 */
package com.elsavo.app.profile

import com.elsavo.app.v2.popup.HPPrintHardInvoiceSuccessPopup

class SuccessPopupListener(private val viewModel: HPProfileVM, private val source: String) :
    HPPrintHardInvoiceSuccessPopup.SuccessListener {
    override fun onDismiss() {
        viewModel.submitPrintHardInvoiceStatus("OFF", source)
    }
}
