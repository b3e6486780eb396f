package com.application.services.partner.order.viewmodels

class FetchOrderScreenCommsCoroutine(
    private val viewModel: OrdersVM
) {

    /**
     * On failure communications become null, so a failed refresh replaces any earlier value.
     */
    suspend operator fun invoke() {
        val result = viewModel.repository.fetchOrderScreenComms()
        val success = result.isSuccess
        val failure = result.isFailure

        if (success) {
            viewModel.mutableCommunications.value = result.getOrNull()
        }

        if (failure) {
            viewModel.mutableCommunications.value = null
        }
    }

}
