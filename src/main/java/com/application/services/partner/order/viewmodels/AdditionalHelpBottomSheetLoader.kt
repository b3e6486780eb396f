/*
 * Loads the additional-help bottom sheet for one order from the view model's repository and writes
 * the result into its mutable state. On success it fills in the curated list, title, button text
 * and the cancelable flag, and starts an auto-dismiss timer on the view model's scope. It also
 * stores the default minutes and section that requestAdditionalHelpCoroutine sends later. On
 * failure it ends loading, sets a one-shot error and marks the state as no-content.
 */
package com.application.services.partner.order.viewmodels

import androidx.lifecycle.viewModelScope
import com.application.services.partner.order.models.AlertOrderItem
import com.application.services.partner.utils.OneShotValue
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadAdditionalHelpBottomSheetData(
    viewModel: OrderOptionsVM,
    helpType: String,
    orderId: String,
) {
    // The no-content flag is cleared first, and each outcome branch below sets it again from the
    // result.
    viewModel.updateConnectionState(isNoContentState = false, isFromCache = false)
    viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = true)

    val result: Result<AlertOrderItem> = viewModel.repo.getAdditionalHelpBottomSheetData(orderId, helpType)

    if (result.isSuccess) {
        val response = result.getOrNull() as AlertOrderItem
        // The state is captured before the list is curated and is the base of the update below.
        val state = viewModel.mutableState.value
        // Curation runs on Dispatchers.Default; the state assignment after it resumes in the
        // caller's context.
        val curatedData = withContext(Dispatchers.Default) { viewModel.curateAdditionalHelpList(response) }

        val pageTitle = viewModel.markdownParser.parse(response.title, 1)
        viewModel.mutableState.value = state.copy(
            uiList = curatedData,
            isLoading = false,
            isCancelable = response.dismissable,
            pageTitle = pageTitle,
            buttonText = response.buttonTitle,
        )

        // Falls back to five minutes when the response carries no timeout.
        val timeout =
            if (response.timeoutMilliSeconds == 0) 300000L else response.timeoutMilliSeconds.toLong()
        val dialogData = response.timeoutDialogData
        // The launch is not awaited, so this function returns while the timer runs; the timer ends
        // early if viewModelScope is cancelled.
        viewModel.viewModelScope.launch { dismissTimeoutCoroutine(timeout, viewModel, dialogData) }
        // requestAdditionalHelpCoroutine sends this as kptMins; it is null when the response has
        // no kptSection.
        viewModel.quantity = response.kptSection?.defaultKptMins
        viewModel.selectedItem = response.kptSection
        // The no-content state is shown only when curation produced an empty list.
        viewModel.updateConnectionState(viewModel.mutableState.value.uiList.isEmpty(), false)
    }

    if (result.isFailure) {
        val message = result.exceptionOrNull()?.message
        viewModel.mutableState.value = viewModel.mutableState.value.copy(
            isLoading = false,
            errorMessage = message?.let { OneShotValue(it) },
        )
        viewModel.updateConnectionState(isNoContentState = true, isFromCache = true)
    }
}
