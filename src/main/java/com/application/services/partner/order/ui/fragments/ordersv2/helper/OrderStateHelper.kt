package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.partner.R
import com.application.services.partner.order.models.orders.OrderUIData
import com.application.services.partner.order.ui.fragments.ordersv2.alert.OrderAlertUIState
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderAlertsUIConfig
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderTabsUIState
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData

/**
 * Builds the orders screen's derived UI state: the alert sheet state from the alerting orders
 * and the default status tabs used when the page data brings none.
 */
class OrderStateHelper {

    fun getOrderAlertUIState(orders: Map<String, OrderUIData>, alertsConfig: OrderAlertsUIConfig): OrderAlertUIState =
        OrderAlertUIStateLambda(orders, alertsConfig)()

    /** Preparing, ready and picked up, the first one selected, each with the "no orders" state. */
    fun getDefaultTabs(): List<OrderTabsUIState.OrderTabData> {
        val selectedColor = AppContextHolder.getColor(R.color.sushi_blue_500)
        val unselectedColor = AppContextHolder.getColor(R.color.sushi_merchant_grey_400)
        val white = AppContextHolder.getColor(R.color.sushi_white)
        return DEFAULT_TABS.mapIndexed { index, (id, titleRes) ->
            OrderTabsUIState.OrderTabData(
                id = id,
                title = TextData(text = AppContextHolder.getString(titleRes)),
                tags = emptyList(),
                isSelected = index == 0,
                selectedTextColor = white,
                unselectedTextColor = unselectedColor,
                selectedBgColor = selectedColor,
                unselectedBgColor = white,
                ncvStateData = NoContentViewStateData.create(
                    type = 3,
                    title = AppContextHolder.getString(R.string.no_orders_to_show)
                )
            )
        }
    }

    private companion object {
        val DEFAULT_TABS = listOf(
            "PREPARING" to R.string.tag_in_prep,
            "READY" to R.string.tag_ready,
            "DISPATCHED" to R.string.picked_up
        )
    }
}
