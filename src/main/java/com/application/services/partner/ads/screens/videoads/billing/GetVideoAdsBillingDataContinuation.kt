/*
 * Requests billing details for the current video ad selection and folds the result into the view
 * model. It first marks the UI as loading, then sends the view model's product, budget, quantity,
 * renewal, opt-in, flow and gateway values to the repository. On success it stores payment labels
 * and campaigns before applying the response. On failure it clears loading and raises a one-shot
 * toast. Both paths then refresh the connection state from the resulting list.
 */
package com.application.services.partner.ads.screens.videoads.billing

import com.application.services.partner.ads.models.network.ads.createads.AdsBillingData
import com.application.services.partner.ads.models.network.ads.createads.curateBottomButtonInfo
import com.application.services.partner.utils.OneShotValue

suspend fun getVideoAdsBillingDataContinuation(viewModel: VideoAdsBillingViewModel, selectedOption: Int?) {
    viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true)
    // Numeric ids are parsed with toInt, and isOptedIn becomes 1, 0 or null.
    viewModel.adsRepository.getAdsSubscriptionBillingDetails(
        viewModel.productId?.toInt(),
        viewModel.budgetId?.toInt(),
        selectedOption,
        viewModel.selectedQuantity,
        viewModel.autoRenewFlag,
        viewModel.isOptedIn?.let { if (it) 1 else 0 },
        viewModel.flowType,
        viewModel.useGateway
    ).onSuccess { data ->
        val billingData = data.data as AdsBillingData?
        val bottomButtonInfo = billingData?.bottomButtonInfo
        // A missing quantity is treated as 0 when building the labels.
        viewModel.paymentModeLabels = bottomButtonInfo.curateBottomButtonInfo(viewModel.selectedQuantity ?: 0)
        viewModel.adCampaigns = billingData?.adCreationData
        viewModel.applyAdsResponse(data)
        // This runs after applyAdsResponse, so the emptiness check sees the list built from this
        // response.
        viewModel.updateConnectionState(viewModel.uiState.value.dataList.isEmpty(), hasError = false)
    }.onFailure { error ->
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isLoading = false,
            toast = OneShotValue(error.message),
        )
        viewModel.updateConnectionState(viewModel.uiState.value.dataList.isEmpty(), hasError = true)
    }
}
