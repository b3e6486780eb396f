package com.application.services.partner.order.ui.fragments

/**
 * Step of the reject-order sheet: what its reject button does on the next click.
 */
enum class RejectState {
    STATE_REJECT_ORDER,
    STATE_REASON_SELECTION,
    STATE_DISH_SELECTION,
    STATE_MARK_ITEMS,
    STATE_TURN_ON_TIME_SELECTION
}
