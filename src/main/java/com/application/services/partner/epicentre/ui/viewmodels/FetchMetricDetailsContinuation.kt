/*
 * Loads a metric's detail for the given query params and writes the outcome into the view model's
 * state flow. Loading is raised first; success sets the title and the search-filtered list, while
 * failure sets an error and possibly a no-content view.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.utils.OneShotValue
import kotlinx.coroutines.flow.update

internal suspend fun MetricDetailViewModel.fetchMetricDetails(queryParams: Map<String, String>) {
    // Clears any previous no-content view so it does not show over the spinner.
    stateFlow.update { it.copy(isLoading = true, ncvData = null) }
    repo.getEpicenterMetricDetail(queryParams).fold(
        onSuccess = { response ->
            stateFlow.update { state ->
                visibleItems = curateSnippets(response)
                // A non-blank sticky header title wins; a blank one such as "  " falls back to
                // response.title.
                state.copy(
                    isLoading = false,
                    pageTitle = response.stickyHeader?.title?.value?.takeIf { value -> value.isNotBlank() }
                        ?: response.title,
                    uiList = filterSnippets(
                        searchQueryFlow.value,
                        visibleItems
                    ),
                    ncvData = null
                )
            }
        },
        onFailure = { throwable ->
            stateFlow.update { state ->
                state.copy(
                    isLoading = false,
                    errorMessage = throwable.message?.let { OneShotValue(it) },
                    ncvData = if (state.uiList.isEmpty()) NoContentViewStateMapper.forException(throwable) else null
                )
            }
        }
    )
}
