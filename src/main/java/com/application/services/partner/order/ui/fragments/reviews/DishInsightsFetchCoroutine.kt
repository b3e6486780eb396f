/*
 * Loads dish insights for the current resId into the view model's state flow, first marking the
 * screen as loading and hiding any no-content view. On success the list, title and empty state are
 * replaced with the curated results. On failure the list already shown is kept, and only an error
 * message and, when nothing is listed, an error state are added.
 */
package com.application.services.partner.order.ui.fragments.reviews

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.utils.OneShotValue
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun DishInsightsViewModel.getDishInsights() {
    viewModelScope.launch {
        _state.update { it.copy(isLoading = true, ncv = null) }

        // A null resId is sent as an empty string.
        val apiResult = repository.getDishInsightsData(resId.orEmpty())

        apiResult
            .onSuccess { dishesResponse ->

                val uiList = snippetCurator.curate(dishesResponse.results)

                // The empty state is only shown when there is nothing to list.
                val ncvState = if (uiList.isNullOrEmpty()) {
                    dishesResponse.emptyState?.toViewStateData()
                } else
                    null

                _state.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        uiList = uiList,
                        ncv = ncvState,
                        pageTitle = dishesResponse.title,
                    )
                }

            }

            .onFailure { throwable ->
                _state.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        errorMessage = throwable.message?.let { OneShotValue(it) },
                        ncv = if (currentState.uiList.isNullOrEmpty()) {
                            // The error view takes over only when no earlier results are listed,
                            // so a failed retry over loaded data leaves the list visible.
                            NoContentViewStateMapper.forException(throwable)
                        } else null
                    )
                }
            }
    }
}
