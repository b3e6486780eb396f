package com.application.services.partner.ads.models.network.ads.createads

/** The billing page's data ("data" of the billing details response). */
typealias AdsBillingPageData = AdsBillingData
