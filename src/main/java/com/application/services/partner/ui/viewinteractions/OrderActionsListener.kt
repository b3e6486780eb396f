package com.application.services.partner.ui.viewinteractions

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.utils.ActionHandler

/**
 * Order-level callbacks for feedback and for choosing and confirming order actions.
 *
 * The signatures follow the order screens that implement and call this listener (the rejection
 * sheet, the order cards' option and rider rows): actionPosition is the adapter position of the
 * row the action came from.
 */
interface OrderActionsListener : ActionHandler {
    fun onFeedbackSubmitted(orderItem: OrderItem, feedback: String?)

    /** [source] names the screen or flow the confirmation came from; null when not told. */
    fun onActionConfirmed(actionType: Int, actionPosition: Int, orderItem: OrderItem, source: String? = null)

    /**
     * An order action taken straight from a row or sheet, with no confirmation step left; the
     * position is the row's adapter position, -1 when the caller has none.
     */
    fun onOrderAction(actionType: Int, actionPosition: Int = -1, orderItem: OrderItem) =
        onActionConfirmed(actionType, actionPosition, orderItem)

    /**
     * Invoked when an action is picked, before confirmation; itemIds holds the items the action
     * applies to (for example the dishes a rejection marks out of stock), null when none.
     */
    fun onActionSelected(
        actionType: Int,
        actionPosition: Int,
        orderItem: OrderItem,
        itemIds: List<String>?,
        showActionReQuery: Boolean,
        actionTitle: String,
        actionMessage: String
    )
}
