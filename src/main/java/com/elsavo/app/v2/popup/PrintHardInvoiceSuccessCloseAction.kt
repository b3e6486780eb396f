/*
 * Close click that notifies the listener, if any, before dismissing the print-invoice success
 * popup.
 */
package com.elsavo.app.v2.popup

import android.view.View

internal class PrintHardInvoiceSuccessCloseAction(private val popup: HPPrintHardInvoiceSuccessPopup) : (View) -> Unit {
    override fun invoke(view: View) {
        popup.listener?.onDismiss()
        popup.dismiss()
    }
}
