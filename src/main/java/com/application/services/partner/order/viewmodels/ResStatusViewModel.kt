package com.application.services.partner.order.viewmodels

/** The restaurant status view model: [ResStatusViewmodel]. */
typealias ResStatusViewModel = ResStatusViewmodel
