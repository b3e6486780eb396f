package com.application.services.partner.order.ui.viewrenderers

/** The header's speak-order icon reads the order's dishes and instruction aloud. */
typealias SpeakOrderClickHandler = OrderCardTapHandler
