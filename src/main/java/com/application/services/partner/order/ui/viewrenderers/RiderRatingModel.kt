package com.application.services.partner.order.ui.viewrenderers

/** The rider rating row of the order details page is the read-only DetailRiderModel. */
typealias RiderRatingModel = DetailRiderModel
