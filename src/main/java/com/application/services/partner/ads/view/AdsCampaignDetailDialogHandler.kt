/*
 * Handles dialog data for the campaign detail screen: it relaunches the campaign detail fetch with
 * the fragment's current identifiers, tells the router the ads flow has finished, and then shows
 * the dialog if one was given. Dismissing that dialog runs AdsCampaignDetailPopBackAction, which
 * pops back to the detail fragment's entry.
 */
package com.application.services.partner.ads.view

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import kotlinx.coroutines.launch

internal class AdsCampaignDetailDialogHandler(private val fragment: AdsCampaignDetailFragment) :
        Function1<DialogData?, Unit> {
    override fun invoke(dialogData: DialogData?) {
        val detailFragment = fragment
        detailFragment.viewModel?.let { vm ->
            val campaignId = detailFragment.getCampaignId()
            val productType = detailFragment.campaignProduct
            val requestId = detailFragment.requestId
            val requestType = detailFragment.requestType
            val campaignStatus = detailFragment.campaignStatus
            vm.adType = campaignId
            // The fetch runs in viewModelScope, so it is tied to the view model's lifetime and
            // this method returns before the fetch finishes.
            vm.viewModelScope.launch {
                vm.fetchCampaignDetails(
                        campaignId,
                        productType,
                        requestId,
                        requestType,
                        campaignStatus
                )
            }
        }
        // The router call and the dialog still run when the view model is null; a null dialogData
        // shows nothing.
        detailFragment.router?.onAdsFlowFinished()
        dialogData?.showDialog(
                detailFragment.requireContext(),
                dismissAction =
                        AdsCampaignDetailPopBackAction(
                                detailFragment
                        )
        )
    }
}
