package com.application.services.partner.order.ui.viewrenderers

/**
 * The order card's dish row renderer (rows of OrderItemWithInstAndPrice) under the name the card
 * and its row click handlers use.
 */
typealias OrderActionVR = OrderItemWithInstAndPriceRenderer
