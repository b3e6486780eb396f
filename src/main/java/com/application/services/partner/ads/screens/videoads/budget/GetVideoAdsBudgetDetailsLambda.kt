/*
 * Loads the video budget screen once. It first sets the shared ViewModel state to loading, then
 * asks the repository for budget details. On success the state is replaced with the one curated by
 * the use cases. On failure loading is cleared and the exception message is queued as a one-shot
 * toast. Both branches end by telling the ViewModel which connection or retry view to show.
 */
package com.application.services.partner.ads.screens.videoads.budget

import com.application.services.partner.utils.OneShotValue

/**
 * Fetches video budget details from the repository and updates the ViewModel's state.
 */
internal class GetVideoAdsBudgetDetailsLambda(
    private val viewModel: VideoAdsBudgetViewModel,
    private val budgetId: Int?,
    private val budgetType: String,
    private val isCompleted: Boolean,
) {

    suspend operator fun invoke() {
        // Set before the suspend call so the screen shows loading while the request runs.
        viewModel.state.value = viewModel.state.value.copy(
            isLoading = true,
        )
        
        viewModel.repository.getVideoAdsBudgetDetails(
            budgetId = budgetId,
            budgetType = budgetType,
            isCompleted = isCompleted,
        )
            .onSuccess { data ->
                viewModel.state.value = viewModel.useCases.curateState(
                    viewModel.state.value,
                    data.data,
                    viewModel.snippetDeserializer,
                    viewModel.snippetCurator,
                )
                // The first argument is true only when the curated list has no items, so an empty
                // result is treated like a retry case without a connection error.
                viewModel.updateConnectionState(viewModel.state.value.dataList.isEmpty(), false)
            }
            .onFailure { exception ->
                viewModel.state.value = viewModel.state.value.copy(
                    isLoading = false,
                    toast = OneShotValue(exception.message),
                )
                
                // Every failure, whatever its cause, is reported as a connection error with retry
                // shown.
                viewModel.updateConnectionState(
                    showRetry = true,
                    isConnectionError = true,
                )
            }
    }
}
