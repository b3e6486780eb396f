/*
 * Click handler that reports a positive choice to the listener, if one is set, then dismisses the
 * consent popup.
 */
package com.elsavo.app.v2.popup

import android.view.View

class PrintHardInvoiceAcceptAction(
    private val popup: HPPrintHardInvoiceConsentPopup
) : (View) -> Unit {
    override fun invoke(view: View) {
             popup.listener?.onPositiveClick()
              popup.dismiss()
    }
}
