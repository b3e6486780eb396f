package com.application.services.partner.order.ui.viewrenderers

/** The customer details renderer under the name its response buttons' click listener takes it by. */
typealias TapType = CustomerDetailsRenderer
