/*
 * Re-fetches campaign details from the fragment's campaign id, product, request id, request type
 * and status, and ignores the index argument. It returns Unit once the fetch is launched, or null
 * when the fragment has no view model, so a caller can tell whether anything started.
 */
package com.application.services.partner.ads.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class AdsCampaignDetailRefresher(private val fragment: AdsCampaignDetailFragment) :
        Function1<Int, Unit?> {
    override fun invoke(index: Int): Unit? {
        return fragment.viewModel?.let { vm ->
            val campaignId = fragment.getCampaignId()
            val productType = fragment.campaignProduct
            val requestId = fragment.requestId
            val requestType = fragment.requestType
            val campaignStatus = fragment.campaignStatus
            vm.adType = campaignId
            vm.viewModelScope.launch {
                vm.fetchCampaignDetails(
                        campaignId,
                        productType,
                        requestId,
                        requestType,
                        campaignStatus
                )
            }
            // This Unit is returned as soon as the coroutine is launched, not after the fetch
            // completes.
            Unit
        }
    }
}
