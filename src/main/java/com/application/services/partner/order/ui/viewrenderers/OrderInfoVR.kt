package com.application.services.partner.order.ui.viewrenderers

/**
 * The order card's info container renderer (rows of OrderInfoContainerRvData) under the name the
 * card's row list uses.
 */
typealias OrderInfoVR = OrderInfoContainerViewRenderer
