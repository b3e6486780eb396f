package com.application.services.partner.ads.viewrenderers

/** The billing screens' payment mode row: the same row as [AdsPaymentModeRvData]. */
typealias PaymentModeRvData = AdsPaymentModeRvData
