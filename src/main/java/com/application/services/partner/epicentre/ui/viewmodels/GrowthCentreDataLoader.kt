package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.utils.Event
import kotlinx.coroutines.flow.update

class GrowthCentreDataLoader(
    private val viewModel: GrowthCentreDetailsVM
) {
    suspend fun load() = viewModel.run {
        // Clears any previous no-content view before the new request.
        showNoContent(null)

        _detailsState.update { it.copy(isLoading = true) }

        // queryParams are cleared only on success, so a failed load can be retried with the same
        // parameters.
        repository.fetchDetails(queryParams).onSuccess { response ->
            queryParams.clear()

            _tabState.update {
                // Only the selected tab gets its curated snippets
                val tabs = response.tabs?.map { tab ->
                    when {
                        // Null tabs stay null in place so tab positions still line up with the
                        // response.
                        tab == null -> null
                        tab.isSelected == true -> tab.toTabData(
                            snippetCurator.curateSnippets(response.snippetList),
                            response.emptyStateConfig,
                            null
                        )
                        else -> tab.toTabData(null, response.emptyStateConfig, null)
                    }
                }
                it.copy(tabs = tabs)
            }
            _detailsState.update {
                it.copy(isLoading = false, header = response.header, footer = response.footer)
            }
        }.onFailure { throwable ->
            _tabState.update {
                it.copy()
            }

            _detailsState.update {
                it.copy(
                    isLoading = false,
                    errorEvent = Event(throwable.message)
                )
            }
            // The full error view appears only when nothing is on screen; otherwise the errorEvent
            // alone reports the failure over the existing content.
            if (_detailsState.value.uiList.isEmpty()) {
                showError(throwable)
            }
        }
    }
}
