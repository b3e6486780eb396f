/*
 * Applies a submitted order item to the sheet's orders view model, when both exist, and then
 * closes the sheet.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.updateOrderList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun extraRiderSubmitCoroutine(
    it: Pair<DialogData, OrderItem>?,
    sheet: ExtraRiderBottomSheetV2
) {
    it?.second?.let { orderItem ->
        sheet.ordersVm?.let {
            // The update runs on IO and is awaited, so dismissal happens only after it finishes.
            withContext(Dispatchers.IO) {
                it.updateOrderList(orderItem, shouldRunFiltering = true)
            }
        }
    }
    // Runs even when the pair, its item or the view model is null.
    sheet.dismissAllowingStateLoss()
}
