/*
 * Applies the COD checkbox state to the widgets, sets the prepaid state from whether COD is
 * enabled, then republishes the place-order status.
 */
package com.elsavo.app.v2.popup.hppayment

import com.elsavo.app.v2.widgets.hpcheckoutitem.HPCheckoutItemWidgetConfig

private fun HPPaymentVM.handleCODCheckClick(payment: HPCheckoutItemWidgetConfig) {
    interactor.setCodApplied(widgets, isEnabled = payment.isCODChecked)
    interactor.setPrepaidApplied(widgets, payment.isCODEnabled)
    val status = interactor.getPlaceOrderStatus(checkoutConfig)
    _placeOrderStatus.value = status
}
