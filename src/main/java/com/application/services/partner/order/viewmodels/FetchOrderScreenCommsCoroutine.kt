/*
 * Fetches the order-screen communications from the repository and writes them into the view
 * model's communicationsData, replacing any earlier value with null when the call fails.
 */
package com.application.services.partner.order.viewmodels

class FetchOrderScreenCommsCoroutine(
    private val viewModel: OrdersVM
) {

    suspend operator fun invoke() {
        val result = viewModel.repository.getOrderScreenComms()
        val success = result.isSuccess
        val failure = result.isFailure

        if (success) {
            viewModel.communicationsData.value = result.getOrNull()
        }

        if (failure) {
            viewModel.communicationsData.value = null
        }
    }

}
