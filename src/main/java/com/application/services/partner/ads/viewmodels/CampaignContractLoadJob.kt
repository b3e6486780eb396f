/*
 * Loads the campaign contract from the repository into AdsCampaignContractViewModel, turning each
 * contract entry into a CampaignContractItem list item. Run as a launch block, it sets loading,
 * awaits the request, then sets success or error and calls updateEmptyState.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.promos.curator.CampaignContractItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CoroutineScope

class CampaignContractLoadJob(private val viewModel: AdsCampaignContractViewModel) : suspend (CoroutineScope) -> Unit {

    /** Runs the load as the body of a coroutine launched on the view model's scope. */
    override suspend fun invoke(scope: CoroutineScope) = run()

   suspend fun run() {
        // Kept before loading is set without data, so a failed request can restore the last list.
        val previousData = viewModel.mutableContract.value?.data
        viewModel.mutableContract.value = Resource.loading()
        val result = viewModel.adsRepository.getCampaignContract()

        result.onSuccess {
            val registerList = ArrayList<CampaignContractItem>()
            // If campaignContract or its data is null, the list is empty; when online with no
            // error, updateEmptyState then posts 3.
            it.campaignContract?.campaignContractData?.forEach { contractRegister ->
                registerList.add(CampaignContractItem(contractRegister?.id, contractRegister?.info))
            }
            viewModel.mutableContract.value =
                Resource.success(data = registerList as List<ListItem>)
            viewModel.updateEmptyState()
        }

        result.onFailure {
            viewModel.mutableContract.value =
                Resource.error(msg = it.message, data = previousData)
            viewModel.updateEmptyState()
        }
    }
}
