/*
 * Runs the campaign contract fetch. It publishes a loading state that keeps the old items, then
 * either the curated items or an error that still keeps the old items, and then refreshes the
 * empty state. A wrapper exposes the fetch as a coroutine block.
 */
package com.application.services.partner.promos.viewmodels

import com.application.services.partner.data.Resource
import kotlinx.coroutines.CoroutineScope

suspend fun CampaignContractViewModel.getCampaignContract() {
        // 1. Fetch data from repository
        promoListState.value = Resource.loading(promoList.value?.data)
        val result = repository.getCampaignContract()
        result.onSuccess {
            val updateData = curator.curateContract(it)
            promoListState.value = Resource.success(updateData)
            // This must follow the state update, because updateEmptyState reads promoList to
            // choose the empty-state code.
            updateEmptyState()
        }
        result.onFailure {
            val dataList = promoList.value?.data
            promoListState.value = Resource.error(it.message, dataList)
            updateEmptyState()
        }
    }

/**
 * The contract fetch as a coroutine block, for launching in the view model's scope.
 */
class CampaignContractFetchCoroutine(
    private val viewModel: CampaignContractViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getCampaignContract()
    }
}
