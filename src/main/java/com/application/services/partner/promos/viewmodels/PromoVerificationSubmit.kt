package com.application.services.partner.promos.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.promos.models.network.deliverypromos.UpdatePromoData
import com.application.services.partner.promos.repos.PromosRepository
import com.application.services.partner.promos.view.Resource as PromoActionState

/**
 * Sends the OTP-verified promo status change and publishes the outcome through the view model:
 * the OTP sheet's result (loading, then the server message or the error) on promoInfoEvent, and
 * the updated promo on deliveryPromoEvent for the promo screens, and the three states on
 * deliveryPromoStates for the detail page.
 */
suspend fun PromosRepository.submitPromoVerification(
    viewModel: PromoVerificationViewModel,
    request: UpdatePromoData,
) {
    viewModel.promoInfoEvent.value = Resource.loading(null)
    viewModel.deliveryPromoStates.value = PromoActionState.Progress
    updatePromoStatus(request)
        .onSuccess { response ->
            viewModel.promoInfoEvent.value = Resource.success(response?.message, response?.message)
            response?.let { viewModel.deliveryPromoEvent.value = it }
            viewModel.deliveryPromoStates.value =
                response?.let { PromoActionState.Success(it) } ?: PromoActionState.Error(null)
        }
        .onFailure {
            viewModel.promoInfoEvent.value = Resource.error(it.message, null)
            viewModel.deliveryPromoStates.value = PromoActionState.Error(it.message)
        }
}
