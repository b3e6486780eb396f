/*
 * Builds the order-success widgets once the success animation ends: a header, one delivery item
 * per split order, then help, each bound to this view model. It first publishes an empty list,
 * waits 300 ms, flags the animation finished, then publishes the full list and, 100 ms later, the
 * order number. Without a status response or v3 response it returns with nothing changed.
 */
package com.elsavo.app.v2.paymentstatus

import com.elsavo.app.v2.beans.SplitOrder
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.ordersuccessdeliveryitem.HPOrderSuccessDeliveryItemWidgetConfig
import com.elsavo.app.v2.widgets.ordersuccessheader.HPOrderSuccessHeaderWidgetConfig
import com.elsavo.app.v2.widgets.ordersuccesshelp.HPOrderSuccessHelpWidgetConfig
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import kotlinx.coroutines.delay

private suspend fun HPPaymentStatusVM.orderSuccessAnimationFinishRoutine(){
    val paymentStatusResponse = (interactor as HPPaymentStatusInteractor).paymentStatusResponse ?: return
    val response = paymentStatusResponse.responseV3 ?: return

    val widgets = ArrayList<HPWidgetConfig>()
    val orderDetails = response.orderDetails

    val header: HPWidgetConfig = HPOrderSuccessHeaderWidgetConfig(orderDetails)
    header.viewModel = this
    // Span is each widget's list position, so with two split orders the header gets 0, deliveries
    // 1 and 2, and help 3.
    header.span = widgets.size
    widgets.add(header)

    val splitOrders = orderDetails?.deliveryDetails?.splitOrders ?: ArrayList<SplitOrder>()
    for (order in splitOrders) {
        val deliveryItem: HPWidgetConfig = HPOrderSuccessDeliveryItemWidgetConfig(order)
        deliveryItem.viewModel = this
        deliveryItem.span = widgets.size
        widgets.add(deliveryItem)
    }

    val help: HPWidgetConfig = HPOrderSuccessHelpWidgetConfig(orderDetails)
    help.viewModel = this
    help.span = widgets.size
    widgets.add(help)

    widgetList.clear()
    widgetListLiveData.value = extractWidgetConfigs(widgetList)
    delay(300)
    animationFinished.value = true
    widgetList.addAll(widgets)
    widgetListLiveData.value = extractWidgetConfigs(widgetList)
    delay(100)
    orderNumberLiveData.value = Pair(response.orderDetails?.orderNumber, null)
}
