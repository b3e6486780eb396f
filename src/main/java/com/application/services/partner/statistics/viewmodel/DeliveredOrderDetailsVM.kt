package com.application.services.partner.statistics.viewmodel

/** The delivered/rejected order details view model under the name its update helpers use. */
typealias DeliveredOrderDetailsVM = DeliveredOrderDetailsViewModel
