/*
 * Auto-dismisses a print-invoice success popup three seconds after run is called, switching to the
 * main dispatcher first so the listener and dismiss run on the UI thread.
 */
package com.elsavo.app.v2.popup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DismissTimeoutCoroutine(
    private val popup: HPPrintHardInvoiceSuccessPopup
) {
    suspend fun run() = withContext(Dispatchers.Main) {
        DelayedDismissCoroutine(popup).run()
    }

    class DelayedDismissCoroutine(
        private val popup: HPPrintHardInvoiceSuccessPopup
    ) {
        suspend fun run() {
            try {
                // If the wait is cancelled, the exception is caught and the popup is left alone.
                delay(3000)
            }catch (exp : Exception){
                exp.printStackTrace()
                return
            }
            try {
                // The listener is told before the dismiss; failures in either are printed and not
                // rethrown.
                popup.listener?.onDismiss()
                popup.dismiss()
            }catch (exp : Exception){
                exp.printStackTrace()
            }
        }
    }
}
