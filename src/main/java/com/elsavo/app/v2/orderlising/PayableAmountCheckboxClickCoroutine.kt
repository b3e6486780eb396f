/*
 * Applies a row's payment checkbox change to the view model's order list and recomputes the
 * pay-now bar. The receiver's flag is copied onto the listed row with the same orderNo, and the
 * list is republished. The sum of the ticked rows' payable amounts then decides the bar state.
 */
package com.elsavo.app.v2.orderlising

import com.application.services.partner.R
import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.widgets.hporderhistoryitem.HPOrderHistoryItemWidgetConfig
import com.elsavo.app.v2.utilities.formatMoney

internal suspend fun HPOrderHistoryItemWidgetConfig.payableAmountCheckboxClickCoroutine(
    viewModel: OrderListingVM
) {
    var payNowStatus: HPOrdersPayNowView.Status? = null
    val orderId = this.orderedItem?.orderNo
    val isSelected = this.isSelectedForPayment
    viewModel.apply {

        // Only the first row with a matching orderNo is updated, and no match leaves the list
        // unchanged. Elements are cast, so a widget of another type throws ClassCastException.
        orderWidgets.find {
            val widget = it as HPOrderHistoryItemWidgetConfig
            widget.orderedItem?.orderNo == orderId

        }
            ?.apply {
                val widget = this as HPOrderHistoryItemWidgetConfig
                widget.isSelectedForPayment = isSelected
            }
        orderWidgetsLiveData.value = orderWidgets

        val totalPayableAmount =
            orderWidgets.filter {
                val widget = it as HPOrderHistoryItemWidgetConfig
                widget.isSelectedForPayment
            }.sumOf {
                val widget = it as HPOrderHistoryItemWidgetConfig
                widget.orderedItem?.payableAmount ?: 0.0
            }
        // For example, ticked amounts of 100.0 and 50.5 sum to 150.5, which is shown after the
        // rupee symbol. A zero total leaves payNowStatus null.
        if (totalPayableAmount > 0) {
            payNowStatus = HPOrdersPayNowView.Status.ENABLED(
                totalAmountStr = WApplication.instance.getString(R.string.rupee_symbol) + totalPayableAmount.formatMoney(),
                payNowStr = "Continue to Payment"
            )
        }
        payNowStatusEvent.value = payNowStatus
    }
}
