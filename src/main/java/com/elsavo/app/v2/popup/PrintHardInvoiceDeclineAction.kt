/*
 * Click handler that reports a negative choice to the listener, if one is set, then dismisses the
 * consent popup.
 */
package com.elsavo.app.v2.popup

import android.view.View

class PrintHardInvoiceDeclineAction(
    private val popup: HPPrintHardInvoiceConsentPopup
) : (View) -> Unit {
    override fun invoke(view: View) {
                 popup.listener?.onNegativeClick()
              popup.dismiss()
    }
}
