package com.application.services.partner.ads.models.network.ads.createads

/**
 * The "data" of a renew billing response is AdsRenewBillingInfoResponse.
 */
typealias RenewBillingInfoResponse = AdsRenewBillingInfoResponse
