package com.application.services.partner.order.ui.fragments.ordersv2

/** The order list's click-action response callback under the name the list screen passes it by (loader + error toast). */
typealias FragmentListenerAdapter = OrderListResultListener
