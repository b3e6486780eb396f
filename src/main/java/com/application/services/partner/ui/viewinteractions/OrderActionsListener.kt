package com.application.services.partner.ui.viewinteractions

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.utils.ActionHandler

/**
 * Order-level callbacks for feedback and for choosing and confirming order actions.
 */
interface OrderActionsListener : ActionHandler {
    fun onFeedbackSubmitted(orderId: OrderItem, feedback: String)
    fun onActionConfirmed(actionType: Int, actionId: Int, orderId: OrderItem, commentMsg: String)
    /**
     * Invoked when an action is picked, before confirmation; reasonTypes holds the reasons offered
     * to the user.
     */
    fun onActionSelected(actionType: Int, actionId: Int, orderItem: OrderItem, reasonTypes: List<String>, showActionReQuery: Boolean, actionTitle: String, actionMessage: String)
}
