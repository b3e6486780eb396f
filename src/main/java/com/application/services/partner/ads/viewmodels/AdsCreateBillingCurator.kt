package com.application.services.partner.ads.viewmodels

/** The billing step's row builder (bill rows, text sizes and margins, the selected payment code). */
typealias AdsCreateBillingCurator = BillInfoRowBuilder
