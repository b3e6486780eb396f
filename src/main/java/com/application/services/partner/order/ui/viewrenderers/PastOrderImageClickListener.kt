package com.application.services.partner.order.ui.viewrenderers

/** The past order card's right icon tap (calls the rider when the icon's action is CALL_RIDER). */
typealias PastOrderImageClickListener = CallRiderClickHandler
