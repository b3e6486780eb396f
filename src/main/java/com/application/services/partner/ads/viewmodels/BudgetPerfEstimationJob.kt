/*
 * Asks the repository for updated budget constraints on the selected tab's date range and feeds
 * them back to AdsCreateBudgetVM. run marks listLiveData as loading with its current data and then
 * sends the request. On success it calls applyBudgetConstraints; on failure it sets an error and
 * calls onBudgetEstimateError.
 */
package com.application.services.partner.ads.viewmodels

import com.application.services.partner.ads.models.network.ads.createads.UpdateEstimateRequestData
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.PartnerSettings

class BudgetPerfEstimationJob(
    private val viewModel: AdsCreateBudgetVM,
    private val budgetId: Int?,
    private val budgetAmount: Int
) {
    suspend fun run() {
        val existingList=viewModel.listLiveData.value?.data
        viewModel.listLiveData.value=Resource.loading(existingList)
        val restaurantId=PartnerSettings.resId.toInt()
        val tabId= viewModel.selectedTabId
        // selectedTabId is both the tab id in the request and the key of its date card; if no card
        // exists for it, both dates are null.
        val startDate=viewModel.dateRangeCards[viewModel.selectedTabId]?.startDateButton?.dateValue
        val endDate=viewModel.dateRangeCards[viewModel.selectedTabId]?.endDateButton?.dateValue
        val request= UpdateEstimateRequestData(restaurantId,tabId,budgetId,startDate,endDate,totalAmount=budgetAmount.toFloat(),constraint = "budget")
        val result= viewModel.adsRepository.getUpdatedAdsBudgetConstraints(request)
        result.onSuccess {
            viewModel.applyBudgetConstraints(constraints= it,updatedAmount = budgetAmount)
        }
        result.onFailure {
            viewModel.listLiveData.value=Resource.error(message = it.message, data = viewModel.listLiveData.value?.data)
            viewModel.onBudgetEstimateError()
        }
    }
}
