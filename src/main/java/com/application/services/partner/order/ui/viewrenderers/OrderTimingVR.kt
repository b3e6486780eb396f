package com.application.services.partner.order.ui.viewrenderers

/**
 * The order card's customer details row renderer (its buttons report to the card's
 * ButtonActionListener, its rider row goes through the card's RiderRowViewRenderer) under the name
 * the card's row list uses.
 */
typealias OrderTimingVR = CustomerDetailsRenderer
