/*
 * Reacts to the two buttons of the print-hard-invoice consent popup. Positive sets print status
 * OFF, then emits the stored redirection, which PrintInvoicePopupsAction builds as the success
 * popup. Negative sets the first print status widget to ON, re-emits the widget list so the UI
 * redraws, and reports ON.
 */
package com.elsavo.app.v2.checkout

import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPPrintHardInvoiceConsentPopup
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpprinthardinvoicestatus.HPPrintHardInvoiceStatusWidgetConfig

class PrintInvoiceConsentListener(
    private val viewModel: HPCheckoutVM,
    private val redirection: RedirectionController.RedirectionRequest
) : HPPrintHardInvoiceConsentPopup.ConsentListener {

    override fun onPositiveClick() {
        HPCheckoutVM.updatePrintStatus(viewModel,"OFF")
        viewModel.popupEvents.tryEmit(redirection)
    }

    override fun onNegativeClick() {
        // If no such widget exists, nothing in the list changes, but ON is still reported below.
        val printWidgetConfig = viewModel.widgets.filterIsInstance<HPPrintHardInvoiceStatusWidgetConfig>().getOrNull(0)
        printWidgetConfig?.settings?.printConfig?.status = "ON"
        viewModel.widgetsUpdates.tryEmit(viewModel.widgets.extractWidgetConfigs())
        HPCheckoutVM.updatePrintStatus(viewModel,"ON")
    }
}
