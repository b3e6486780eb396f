package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RiderDetails
import com.application.services.partner.ui.viewmodels.OrderItemViewModel
import com.application.services.partner.ui.viewmodels.RiderFeedbackState

/** The order's derived values under the name the card's click listener reads them by. */
val OrderItem.orderInfo: OrderItemViewModel
    get() = orderItemViewModel

/**
 * The card's positive button action (code for OrderCardInteraction.onOrderButtonAction, action name):
 * accept a new order, mark a preparing order ready, for self-delivery orders dispatch / deliver, acknowledge a return.
 * Null when the order's status offers no positive action (MY READING of the codes 1, 3, 4, 5).
 */
val OrderItemViewModel.positiveActionCode: Pair<Int, String>?
    get() = when (orderItem.status) {
        OrderItem.NEW -> 1 to "accept"
        OrderItem.ACCEPTED, OrderItem.IN_PREP -> 3 to "mark_ready"
        OrderItem.READY -> if (isSelfDelivery) 4 to "dispatched" else null
        OrderItem.DISPATCHED -> if (isSelfDelivery) 5 to "delivered" else null
        // A return the rider has started (RETURN_INIT): the outlet acknowledges it (ack-return).
        OrderItem.RETURN_INIT -> 29 to "acknowledge_return"
        else -> null
    }

/**
 * The card's negative button action: reject (code 2) while the order is new; the delay sheet (code 33) while the
 * order's delay state expects the delay button's input (the button shows then); null otherwise.
 */
val OrderItemViewModel.negativeActionCode: Pair<Int, String>?
    get() = if (orderItem.status == OrderItem.NEW) 2 to "reject"
        else if (findCurrentDelayInfo()?.status == "DELAY_BUTTON_INPUT_EXPECTED") 33 to "delay" else null

/** The order-level fallback for the map button: the first rider can be tracked. */
val OrderItemViewModel.isRiderLocationAvailable: Boolean
    get() = trackingEnabled

/** The rider's own flag for the map button (isRiderTrackingAvailable). */
val RiderDetails.isLocationTrackable: Boolean?
    get() = isRiderTrackingAvailable

/** The rider feedback was submitted as complete (submittedType "COMPLETE"); further submit taps are ignored. */
val RiderFeedbackState.isComplete: Boolean
    get() = feedbackData.isSubmitted && feedbackData.submittedType == "COMPLETE"
