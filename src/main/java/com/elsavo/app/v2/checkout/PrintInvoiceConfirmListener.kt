/*
 * Handles the two answers of a confirmation popup. It sets the whatsapp status on the first
 * HPPrintHardInvoiceStatusWidgetConfig in the view model's list to "OFF" on confirm and "ON" on
 * cancel, and sets the popup flag the opposite way.
 */
package com.elsavo.app.v2.checkout

import com.elsavo.app.v2.popup.HPConfirmationPopup
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpprinthardinvoicestatus.HPPrintHardInvoiceStatusWidgetConfig

class PrintInvoiceConfirmListener(
    private val viewModel: HPCheckoutVM
) : HPConfirmationPopup.ConfirmationListener {

    override fun onConfirm() {
        viewModel.setPopupEnabled(false)
        viewModel.widgetConfigList
            .filterIsInstance<HPPrintHardInvoiceStatusWidgetConfig>()
            .getOrNull(0)
            ?.settings
            ?.whatsappConfig
            ?.status = "OFF"
        // The list is republished even when no such config or settings exist, so observers of
        // widgetConfigs refresh either way.
        viewModel.widgetConfigs.value = viewModel.widgetConfigList.extractWidgetConfigs()
    }

    override fun onCancel() {
        viewModel.setPopupEnabled(true)
        viewModel.widgetConfigList
            .filterIsInstance<HPPrintHardInvoiceStatusWidgetConfig>()
            .getOrNull(0)
            ?.settings
            ?.whatsappConfig
            ?.status = "ON"
        viewModel.widgetConfigs.value = viewModel.widgetConfigList.extractWidgetConfigs()
    }
}
