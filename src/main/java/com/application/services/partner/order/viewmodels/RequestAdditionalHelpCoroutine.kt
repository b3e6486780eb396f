/*
 * Sends an additional-help request for an order, using the minutes and option that the view model
 * holds. On success it passes the returned dialog and order on as a dialog event. On failure it
 * ends loading and sets a one-shot error message.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.order.models.UpdateKptRequest
import com.application.services.partner.order.models.OrderWithDialog
import com.application.services.partner.utils.OneShotValue

internal suspend fun requestAdditionalHelpCoroutine(
    viewModel: OrderOptionsVM,
    orderId: String,
    notesLeft: String,
) {
    // Only the failure branch resets isLoading, so after a success it stays true.
    viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = true)
    val kptUpdateKptRequest = UpdateKptRequest(
        tabId = orderId,
        kptMins = viewModel.quantity,
        optionId = viewModel.selectedOption,
        source = notesLeft,
    )
    val result: Result<OrderWithDialog> = viewModel.repo.requestAdditionalHelp(kptUpdateKptRequest)

    if (result.isSuccess) {
        // The !! throws if a successful result holds null.
        val response = result.getOrNull()!!
        viewModel.dialogEvent.value = Pair(response.dialog, response.order)
    }

    if (result.isFailure) {
        val message = result.exceptionOrNull()?.message
        // The message is wrapped in OneShotValue, and when the exception has no message,
        // errorMessage becomes null.
        viewModel.mutableState.value = viewModel.mutableState.value.copy(
            isLoading = false,
            errorMessage = message?.let { OneShotValue(it) },
        )
    }
}
