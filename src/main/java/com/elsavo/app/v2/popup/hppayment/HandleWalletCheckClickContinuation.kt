/*
 * Copies a wallet checkbox change to every checkout item widget and updates the highlight, COD and
 * prepaid flags through the interactor. It then republishes the widget list and recomputes the
 * place-order status.
 */
package com.elsavo.app.v2.popup.hppayment

import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpcheckoutitem.HPCheckoutItemWidgetConfig

internal fun HPPaymentVM.handleWalletCheckClick(payment: HPCheckoutItemWidgetConfig) {
    // A null widget list is treated as empty, so nothing is copied.
    for (widget in widgets ?: arrayListOf()) {
        if (widget !is HPCheckoutItemWidgetConfig) continue
        widget.isWalletChecked = payment.isWalletChecked
    }
    interactor.setHighlighted(widgets, payment.isWalletEnabled)
    interactor.setCodApplied(widgets, payment.isCODChecked)
    interactor.setPrepaidApplied(widgets, payment.isCODEnabled)
    interactor.isValid = payment.isWalletChecked
    _widgetsLiveData.value = extractWidgetConfigs(widgets)
    // Computed only after all the flags above are set, so the status reflects them.
    val status = interactor.getPlaceOrderStatus(checkoutConfig)
    _placeOrderStatus.value = status
}
