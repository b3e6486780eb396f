/*
 * Creates a campaign from a plan and posts loading, then the repository's result as success or as
 * an error without a message.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.models.network.ads.createads.BillingRequestData
import com.application.services.partner.data.Resource

internal suspend fun AdsCreateBillingVM.CreateAdsCampaignContinuation(
    billingParams: BillingRequestData
) {
    // Loading carries no data, so any earlier result is cleared.
    createCampaignResult.value = Resource.loading(null)
    adsRepository.createAdsCampaign(billingParams).apply {
        getOrNull()?.let {
            createCampaignResult.value = Resource.success(it)
        }
        onFailure {
            createCampaignResult.value = Resource.error(null)
        }
    }
}
