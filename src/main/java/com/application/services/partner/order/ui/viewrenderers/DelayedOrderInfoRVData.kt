/*
 * Holds one delayed-order list row: display text, creation time, description, index, optional
 * delay state and order id. Its list display text is the order text.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.data.model.order.OrderDelayStateMachine
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class DelayedOrderInfoRVData(
    val orderDisplayTxt: CharSequence,
    val orderCreatedAt:Long?,
    val orderDesc:String?,
    val index:Int=0,
    val orderDelayInfo: OrderDelayStateMachine?=null,
    val orderId:String?
):ListItem{
    /**
     * Calling toString on the CharSequence yields a plain String without span styling.
     */
    override fun getDisplayText(): String = orderDisplayTxt.toString()
}
