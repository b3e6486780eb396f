/*
 * Builds the delivery tab's view data from the interactor's cached order-details response and
 * publishes it to the view model. It takes the first tab whose content is delivery data and turns
 * each entry in its status history into a progress widget config tied to the view model. It then
 * packs those widgets with the summary status, a fixed help text, the contact phone number from
 * app config and the chat details into one delivery-info object.
 */
package com.elsavo.app.v2.orderdetails

import com.elsavo.app.v2.beans.OrderDetailsTab
import com.elsavo.app.v2.beans.OrderDetailsTabData
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpdeliveryprogressitem.HPDeliveryStatusWidgetConfig

fun deliveryPageLoaded(viewModel: OrderDetailsViewModel) {
    val interactor = viewModel.getInteractor() as HPOrderDetailsInteractor
    val response = interactor.orderedItemDetailsResponse
    // With no response, the empty list leaves deliveryTabData null. No progress items are built
    // then, and chat details stay null.
    val deliveryTabData = (response?.buildOrderTabs() ?: ArrayList<OrderDetailsTab>())
        .firstOrNull { it.content is OrderDetailsTabData.DeliveryTabData }
        ?.content as? OrderDetailsTabData.DeliveryTabData

    val info = HPOrderDetailsInteractor.getOrderStatusInfo(
        response
    )

    // Any non-null return status counts as returned, whatever its value.
    val isReturned = response?.returnStatus != null

    /* Delivery Progress Items */
    val statuses = deliveryTabData?.deliveryStatusHistory
    val progressWidgetConfigs = ArrayList<HPWidgetConfig>()

    statuses?.apply {
        // Each item is marked last when index equals size - 1, and it gets the next status's
        // isComplete. For example, with three statuses, index 2 is last and receives null.
        forEachIndexed { index, deliveryStatus ->
            val item =
                HPDeliveryStatusWidgetConfig(
                    deliveryStatus,
                    index == size - 1,
                    isReturned, getOrNull(index + 1)?.isComplete
                )
            item.setVerticalSpacing(index)
            item.viewModel = viewModel
            progressWidgetConfigs.add(item)
        }
    }

    val widgets = extractWidgetConfigs(progressWidgetConfigs)

    /* Contact Page */
    val title = "Can’t find what you’re looking for? Contact us here"

    val chatDetails = deliveryTabData?.chatDetails

    // A missing config or contactUs block gives a null help phone number.
    val config = GetConfigTask.getConfig()?.contactUs

    val deliveryInfo = HPOrderDetailsInteractor.OrderDetailDeliveryInfo(
        summaryOrderStatusInfo = info,
        orderStatusList = widgets,
        helpText = title,
        helpPhoneNo = config?.phoneNo,
        chatDetails
    )

    viewModel.deliveryInfoEvent.value = deliveryInfo
}
