package com.application.services.partner.ads.viewmodels

/** The billing step's view model, under the name the factory and the billing screen use. */
typealias AdsCreateBillingViewModel = AdsCreateBillingVM
