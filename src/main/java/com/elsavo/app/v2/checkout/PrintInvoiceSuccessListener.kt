/*
 * When the success popup is dismissed, sets the first print status widget's status to OFF if such
 * a widget exists, then re-emits the widget configs so the UI redraws.
 */
package com.elsavo.app.v2.checkout

import com.elsavo.app.v2.popup.HPPrintHardInvoiceSuccessPopup
import com.elsavo.app.v2.widgets.hpprinthardinvoicestatus.HPPrintHardInvoiceStatusWidgetConfig
import com.elsavo.app.v2.utilities.extractWidgetConfigs

class PrintInvoiceSuccessListener(private val viewModel: HPCheckoutVM) : HPPrintHardInvoiceSuccessPopup.SuccessListener {
    override fun onDismiss() {
        val printWidgetConfig = viewModel.widgets.filterIsInstance<HPPrintHardInvoiceStatusWidgetConfig>().getOrNull(0)
        printWidgetConfig?.settings?.printConfig?.status = "OFF"
        viewModel.widgetsUpdates.tryEmit(viewModel.widgets.extractWidgetConfigs())
    }
}
