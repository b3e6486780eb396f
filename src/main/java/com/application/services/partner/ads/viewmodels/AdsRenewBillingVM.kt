package com.application.services.partner.ads.viewmodels

/** The renew billing view model, under the short name the campaign creation coroutine uses. */
typealias AdsRenewBillingVM = AdsRenewBillingViewModel
